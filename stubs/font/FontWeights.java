// Stand-in for Jetpack Compose: the font weights the app uses.
package font;

public final class FontWeights {
    public static final FontWeight MEDIUM = new FontWeight(500);
    public static final FontWeight EMPHASIZED = new FontWeight(600);
    public static final FontWeight BOLD = new FontWeight(700);

    private FontWeights() {
    }
}
