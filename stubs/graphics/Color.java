// Stand-in for Jetpack Compose: colours, packed in a long whose low 32 bits are the ARGB int.
package graphics;

/**
 * A colour value. Packed colours are longs holding the ARGB int in their low 32 bits, so
 * {@code 0xFF07C160L} is opaque green; 0 means "unspecified" (the default colour).
 */
public final class Color {
    public static final long WHITE = 0xFFFFFFFFL;
    public static final long BLACK = 0xFF000000L;

    public final long value;

    public Color(long value) {
        this.value = value;
    }

    public static long argb(long argb) {
        return argb & 0xFFFFFFFFL;
    }

    public static long argb(int argb) {
        return argb & 0xFFFFFFFFL;
    }

    /** The same colour with its alpha replaced. */
    public static long withAlpha(long color, float alpha) {
        long a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return (a << 24) | (color & 0x00FFFFFFL);
    }

    /** The ARGB int for Android views. */
    public static int toArgb(long color) {
        return (int) color;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color && ((Color) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
