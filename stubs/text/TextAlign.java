// Stand-in for Jetpack Compose: horizontal text alignment.
package text;

import android.view.Gravity;

public final class TextAlign {
    public static final TextAlign CENTER = new TextAlign(Gravity.CENTER_HORIZONTAL);

    public final int gravity;

    private TextAlign(int gravity) {
        this.gravity = gravity;
    }
}
