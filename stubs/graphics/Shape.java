// Stand-in for Jetpack Compose: a shape for backgrounds and clips (rectangle, rounded, circle).
package graphics;

import android.graphics.drawable.GradientDrawable;

public final class Shape {
    public final float cornerDp;
    public final boolean circle;

    public Shape(float cornerDp, boolean circle) {
        this.cornerDp = cornerDp;
        this.circle = circle;
    }

    public void applyTo(GradientDrawable drawable, float density) {
        if (circle) {
            drawable.setShape(GradientDrawable.OVAL);
        } else {
            drawable.setCornerRadius(cornerDp * density);
        }
    }
}
