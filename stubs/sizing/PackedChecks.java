// Stand-in for Compose geometry.Offset.isSpecified on a packed offset (two floats in one long).
package sizing;

import geometry.Offsets;

public final class PackedChecks {
    /** Offset.Unspecified: both packed floats are NaN. */
    public static final long UNSPECIFIED = Offsets.pack(Float.NaN, Float.NaN);

    private PackedChecks() {
    }

    public static boolean isSpecified(long packedOffset) {
        return packedOffset != UNSPECIFIED;
    }
}
