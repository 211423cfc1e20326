// Stand-in for AndroidX WindowInsetsControllerCompat.Impl for API 26-29.
package insets;

import android.view.Window;

public final class InsetsControllerApi26 extends InsetsController {
    public InsetsControllerApi26(Window window) {
        super(window);
    }
}
