// Stand-in for Compose ui.window PopupLayoutHelper: per-API view work a popup needs.
package hooks;

import android.view.View;

public interface ViewCallback {
    /** Excludes the popup's area from system gestures where the platform supports it. */
    void applyGestureExclusion(View view, int width, int height);
}
