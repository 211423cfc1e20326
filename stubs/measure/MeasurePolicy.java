// Stand-in for Jetpack Compose: a layout's measure policy, which here decides the ViewGroup kind.
package measure;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import layout.Arrangement;
import ui.Alignment;

/**
 * Unlike Compose, where MeasurePolicy is an interface that measures and places children, this stub
 * class only records a Box, Column or Row kind with gravity and arrangement, and builds a
 * FrameLayout or LinearLayout that Android then lays out.
 */
public final class MeasurePolicy {
    private static final int BOX = 0;
    private static final int COLUMN = 1;
    private static final int ROW = 2;

    private final int kind;
    private final int gravity;
    private final int arrangement;
    public final boolean fillChildren;

    private MeasurePolicy(int kind, int gravity, int arrangement, boolean fillChildren) {
        this.kind = kind;
        this.gravity = gravity;
        this.arrangement = arrangement;
        this.fillChildren = fillChildren;
    }

    public static MeasurePolicy box(Alignment alignment, boolean propagateMinConstraints) {
        Alignment a = alignment != null ? alignment : Alignment.TOP_START;
        return new MeasurePolicy(BOX, a.gravity, Arrangement.POSITION_START, propagateMinConstraints);
    }

    public static MeasurePolicy column(Arrangement.Vertical arrangement, Alignment.Horizontal alignment) {
        Object a = arrangement != null ? arrangement : Arrangement.TOP;
        Alignment h = alignment != null ? alignment : Alignment.START;
        return new MeasurePolicy(COLUMN, h.gravity | Arrangement.gravity(a, true), Arrangement.position(a), false);
    }

    public static MeasurePolicy row(Arrangement.Horizontal arrangement, Alignment.Vertical alignment) {
        Object a = arrangement != null ? arrangement : Arrangement.START;
        Alignment v = alignment != null ? alignment : Alignment.TOP;
        return new MeasurePolicy(ROW, v.gravity | Arrangement.gravity(a, false), Arrangement.position(a), false);
    }

    public ViewGroup createView(Context context) {
        if (kind == BOX) {
            return new FrameLayout(context);
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(kind == COLUMN ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        layout.setGravity(gravity);
        return layout;
    }

    /** Gravity of children inside a Box, or -1. */
    public int childGravity() {
        return kind == BOX ? gravity : -1;
    }

    /** Spreads the children of a Column or Row for SPACE_EVENLY. */
    public void finish(ViewGroup view) {
        if (kind == BOX || arrangement != Arrangement.POSITION_EVENLY) {
            return;
        }
        int count = view.getChildCount();
        if (count == 0) {
            return;
        }
        for (int i = count; i >= 0; i--) {
            View gap = new View(view.getContext());
            view.addView(gap, i, new LinearLayout.LayoutParams(0, 0, 1f));
        }
    }
}
