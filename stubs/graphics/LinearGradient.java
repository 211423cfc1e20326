// Stand-in for Jetpack Compose: a linear gradient brush.
package graphics;

import android.graphics.drawable.GradientDrawable;

import java.util.List;

import geometry.Offsets;

public final class LinearGradient extends Brush {
    public final List colors;
    public final long start;
    public final long end;

    /**
     * colors holds {@link Color} values; start and end are packed offsets (see {@link Offsets}).
     * Stops and tile mode are not used.
     */
    public LinearGradient(List colors, List stops, long start, long end, int tileMode) {
        this.colors = colors;
        this.start = start;
        this.end = end;
    }

    @Override
    public void fill(GradientDrawable drawable) {
        int[] argb = new int[colors.size()];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = Color.toArgb(((Color) colors.get(i)).value);
        }
        if (argb.length == 1) {
            drawable.setColor(argb[0]);
            return;
        }
        float dx = Offsets.x(end) - Offsets.x(start);
        float dy = Offsets.y(end) - Offsets.y(start);
        GradientDrawable.Orientation orientation;
        if (dx == 0f) {
            orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        } else if (dy == 0f) {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        } else {
            orientation = GradientDrawable.Orientation.TL_BR;
        }
        drawable.setOrientation(orientation);
        drawable.setColors(argb);
    }
}
