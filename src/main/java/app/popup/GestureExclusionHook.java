/*
 * Overrides the no-op ViewHook callback so the view's whole area, from the origin to width by
 * height, is excluded from system gestures.
 */
package app.popup;

import android.graphics.Rect;
import android.view.View;

import kotlin.collections.CollectionsKt;

public final class GestureExclusionHook extends ViewHook {
    @Override
    public final void applyGestureExclusion(View v, int width, int height) {
        v.setSystemGestureExclusionRects(CollectionsKt.arrayListOf(
                new Rect[]{new Rect(0, 0, width, height)}));
    }
    public GestureExclusionHook() {
        super(0);
    }

}
