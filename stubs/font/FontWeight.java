// Stand-in for Jetpack Compose: a font weight (100..900).
package font;

public final class FontWeight {
    public final int weight;

    public FontWeight(int weight) {
        this.weight = weight;
    }
}
