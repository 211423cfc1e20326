// Stand-in for Jetpack Compose: changed-flag helper used by restart lambdas.
package runtime;

public final class ChangedFlags {
    private ChangedFlags() {
    }

    /** The stand-in never skips, so the flags pass through unchanged. */
    public static int update(int flags) {
        return flags;
    }
}
