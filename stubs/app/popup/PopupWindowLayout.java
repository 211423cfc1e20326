// Stand-in for Compose ui.window PopupLayout: the popup view state that position updates read.
package app.popup;

import android.view.View;

public class PopupWindowLayout {
    public PopupPositioner positionProvider;
    /** View.LAYOUT_DIRECTION_LTR or View.LAYOUT_DIRECTION_RTL. */
    public int parentLayoutDirection = View.LAYOUT_DIRECTION_LTR;

    public PopupWindowLayout(PopupPositioner positionProvider) {
        this.positionProvider = positionProvider;
    }

    public PopupPositioner getPositionProvider() {
        return positionProvider;
    }

    public int getParentLayoutDirection() {
        return parentLayoutDirection;
    }
}
