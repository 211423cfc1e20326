// Stand-in for AndroidX WindowInsetsControllerCompat.Impl for API 30+.
package insets;

import android.view.Window;

public final class InsetsControllerApi30 extends InsetsController {
    public InsetsControllerApi30(Window window) {
        super(window);
    }
}
