// Stand-in for AndroidX WindowInsetsControllerCompat.Impl: common type of the per-API insets controllers.
package insets;

import android.view.Window;

public abstract class InsetsController {
    public final Window window;

    protected InsetsController(Window window) {
        this.window = window;
    }

    /** The app sets no bar appearance, so there is nothing to apply. */
    public void apply() {
    }
}
