// Stand-in for Jetpack Compose: a one-colour brush.
package graphics;

import android.graphics.drawable.GradientDrawable;

public final class SolidColor extends Brush {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }

    @Override
    public void fill(GradientDrawable drawable) {
        drawable.setColor(Color.toArgb(value));
    }
}
