// Stand-in for Jetpack Compose: Surface, a FrameLayout with a shaped background.
package material;

import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

import graphics.Color;
import graphics.Shape;
import kotlin.jvm.functions.Function2;
import node.LayoutNode;
import runtime.Composer;
import runtime.ComposerImpl;
import ui.Modifier;

public final class Surfaces {
    private Surfaces() {
    }

    /**
     * Bit 1 of defaults: default shape (rectangle); bit 2: default colour (white). Children with
     * no size fill the surface. content is Function2(Composer, changed).
     */
    public static void surface(Modifier modifier, Shape shape, long color, float tonalElevation,
            float shadowElevation, Function2 content, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        FrameLayout view = new FrameLayout(composerImpl.getContext());
        long fill = (defaults & 4) != 0 || color == 0L ? Color.WHITE : color;
        view.setBackground(shaped(fill, (defaults & 2) != 0 ? null : shape, view.getResources().getDisplayMetrics().density));
        LayoutNode node = new LayoutNode(view, view);
        node.modifier = modifier;
        node.fillChildren = true;
        composerImpl.startNode("Surface", node);
        content.invoke(composerImpl, 0);
        composerImpl.endNode();
    }

    /** A background of that colour in that shape (null: a rectangle). */
    public static GradientDrawable shaped(long color, Shape shape, float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.toArgb(color));
        if (shape != null) {
            shape.applyTo(drawable, density);
        }
        return drawable;
    }
}
