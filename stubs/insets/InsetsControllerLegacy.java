// Stand-in for AndroidX WindowInsetsControllerCompat.Impl for below API 26.
package insets;

import android.view.Window;

public final class InsetsControllerLegacy extends InsetsController {
    public InsetsControllerLegacy(Window window) {
        super(window);
    }
}
