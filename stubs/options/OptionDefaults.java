// Stand-in for the Compose popup helper's default settings object (made and dropped by ViewHook).
package options;

public final class OptionDefaults {
}
