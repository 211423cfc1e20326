// Stand-in for Compose's packInts: two ints in one long, the first in the high 32 bits.
package packing;

public final class IntPairs {
    private IntPairs() {
    }

    public static long pack(int high, int low) {
        return ((long) high << 32) | (low & 0xFFFFFFFFL);
    }
}
