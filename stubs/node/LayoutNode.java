// Stand-in for Jetpack Compose: a layout node, backed by an Android ViewGroup.
package node;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import measure.MeasurePolicy;
import ui.Modifier;

/**
 * A node on the composer's stack. Its view is made when the measure policy is set (a Box becomes a
 * FrameLayout, a Column or Row a LinearLayout); children go into {@link #content}, which is the view
 * itself except for wrappers such as a scroll view or a dialog overlay.
 */
public final class LayoutNode {
    public Context context;
    public ViewGroup view;
    public ViewGroup content;
    public MeasurePolicy policy;
    public Modifier modifier = Modifier.Companion;
    /** Gravity given to children in a FrameLayout, or -1. */
    public int childGravity = -1;
    /** Children without a size fill the node (Surface content). */
    public boolean fillChildren;
    /** Added on top of the root at the end of the pass instead of to the parent. */
    public boolean overlay;

    public LayoutNode() {
    }

    public LayoutNode(ViewGroup view, ViewGroup content) {
        this.view = view;
        this.content = content;
    }

    void set(int what, Object value) {
        if (what == UiNodeOps.MEASURE_POLICY) {
            setPolicy((MeasurePolicy) value);
        }
    }

    public void setPolicy(MeasurePolicy policy) {
        this.policy = policy;
        view = policy.createView(context);
        content = view;
        childGravity = policy.childGravity();
        fillChildren = policy.fillChildren;
    }

    /** The node's view; a plain FrameLayout when no policy was set. */
    public ViewGroup view() {
        if (view == null) {
            view = new FrameLayout(context);
            content = view;
        }
        return view;
    }

    public void attach(View child, Modifier childModifier) {
        view();
        ViewGroup parent = content;
        ViewGroup.LayoutParams params = (childModifier != null ? childModifier : Modifier.Companion)
                .apply(child, parent, childGravity, fillChildren);
        parent.addView(child, params);
    }

    /** Called when the node closes, after all children were added. */
    public void finish() {
        view();
        if (policy != null) {
            policy.finish(content);
        }
    }
}
