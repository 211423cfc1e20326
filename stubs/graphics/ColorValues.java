// Stand-in for Jetpack Compose: fixed colour values.
package graphics;

public final class ColorValues {
    /** Tint of the call-screen icons. */
    public static final long ICON_TINT = Color.WHITE;

    private ColorValues() {
    }
}
