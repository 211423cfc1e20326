// Stand-in for Jetpack Compose: fixed shapes.
package graphics;

public final class Shapes {
    public static final Shape RECTANGLE = new Shape(0f, false);

    private Shapes() {
    }
}
