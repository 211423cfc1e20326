// Stand-in for AndroidX WindowCompat.setDecorFitsSystemWindows on API 30+.
package insets;

import android.view.Window;

public final class DecorFitsApi30 {
    private DecorFitsApi30() {
    }

    @SuppressWarnings("deprecation")
    public static void setFitsSystemWindows(Window window, boolean fits) {
        window.setDecorFitsSystemWindows(fits);
    }
}
