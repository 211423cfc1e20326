// Stand-in for Compose geometry.Offset.isSpecified on a packed offset (two floats in one long).
package sizing;

public final class PackedChecks {
    /** Offset.Unspecified: both packed floats are NaN. */
    public static final long UNSPECIFIED = ((long) Float.floatToRawIntBits(Float.NaN) << 32)
            | (Float.floatToRawIntBits(Float.NaN) & 0xFFFFFFFFL);

    private PackedChecks() {
    }

    public static boolean isSpecified(long packedOffset) {
        return packedOffset != UNSPECIFIED;
    }
}
