// Stand-in for Jetpack Compose: rounded-corner and circle shapes.
package shape;

import graphics.Shape;

public final class RoundedCorners {
    public static final Shape CIRCLE = new Shape(0f, true);

    private RoundedCorners() {
    }

    public static Shape rounded(float radiusDp) {
        return new Shape(radiusDp, false);
    }
}
