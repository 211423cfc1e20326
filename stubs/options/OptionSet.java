// Stand-in for the Compose popup helper's settings holder: two modes and flags.
package options;

public final class OptionSet {
    public OptionMode primary;
    public OptionMode secondary;
    public int flags;
}
