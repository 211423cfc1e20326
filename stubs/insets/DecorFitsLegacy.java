// Stand-in for AndroidX WindowCompat.setDecorFitsSystemWindows below API 30 (system UI layout flags).
package insets;

import android.view.View;
import android.view.Window;

@SuppressWarnings("deprecation")
public final class DecorFitsLegacy {
    private static final int LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

    private DecorFitsLegacy() {
    }

    /** Lays the content out behind the system bars when fits is false. */
    public static void setFitsSystemWindows(Window window, boolean fits) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(fits ? flags & ~LAYOUT_FLAGS : flags | LAYOUT_FLAGS);
    }
}
