// Stand-in for Jetpack Compose: a brush that fills a background.
package graphics;

import android.graphics.drawable.GradientDrawable;

public abstract class Brush {
    /** Fills the drawable with this brush. */
    public abstract void fill(GradientDrawable drawable);
}
