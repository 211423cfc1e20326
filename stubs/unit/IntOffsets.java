// Stand-in for Compose unit.IntOffset.Zero.
package unit;

public final class IntOffsets {
    /** The zero offset: both packed ints are 0. */
    public static final int zero = 0;

    private IntOffsets() {
    }
}
