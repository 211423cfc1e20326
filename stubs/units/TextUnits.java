// Stand-in for Jetpack Compose: text sizes, packed in a long (0 means unspecified).
package units;

public final class TextUnits {
    private static final long SP = 1L << 32;

    private TextUnits() {
    }

    public static long sp(int value) {
        return SP | (Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL);
    }

    public static boolean isSpecified(long textUnit) {
        return (textUnit & SP) != 0;
    }

    /** The size in sp. */
    public static float value(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }
}
