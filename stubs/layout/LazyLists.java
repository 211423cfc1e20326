// Stand-in for Jetpack Compose: LazyColumn, a scrolling vertical LinearLayout holding every item.
package layout;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import kotlin.jvm.functions.Function1;
import node.LayoutNode;
import runtime.Composer;
import runtime.ComposerImpl;
import ui.Modifier;

public final class LazyLists {
    private LazyLists() {
    }

    /**
     * content is Function1(LazyListScope) calling item/items. The scroll view is kept across
     * recompositions, so the scroll position stays.
     */
    public static void lazyColumn(Modifier modifier, Function1 content, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object previous = composerImpl.rememberedValue();
        ScrollView scroll;
        LinearLayout list;
        if (previous instanceof ScrollView) {
            scroll = (ScrollView) previous;
            list = (LinearLayout) scroll.getChildAt(0);
            // Every item view is rebuilt on each recomposition, whereas Compose's LazyColumn
            // reuses item content and composes only the items it shows.
            list.removeAllViews();
            if (scroll.getParent() != null) {
                ((ViewGroup) scroll.getParent()).removeView(scroll);
            }
            scroll.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            scroll = new ScrollView(composerImpl.getContext());
            list = new LinearLayout(composerImpl.getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            scroll.addView(list, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            composerImpl.updateRememberedValue(scroll);
        }
        LayoutNode node = new LayoutNode(scroll, list);
        node.modifier = modifier;
        composerImpl.startNode("LazyColumn", node);
        content.invoke(new LazyListScope(composerImpl));
        composerImpl.endNode();
    }
}
