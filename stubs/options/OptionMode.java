// Stand-in for an option value of the Compose popup helper's settings (meaning not known from the callers).
package options;

public enum OptionMode {
    PRIMARY,
    SECONDARY
}
