// Stand-in for Jetpack Compose: Icon and the buttons, as clickable Android views.
package material;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import graphics.Color;
import graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import layout.RowScope;
import node.LayoutNode;
import runtime.Composer;
import runtime.ComposerImpl;
import shape.RoundedCorners;
import ui.Modifier;
import vector.ImageVector;

public final class Buttons {
    /** Container colour of a filled button or a FAB left at its default. */
    private static final long PRIMARY = 0xFF6750A4L;

    private Buttons() {
    }

    /**
     * Icon (not a button): a plain view filled with the tint, 24dp unless the modifier sizes it.
     * Its content description is the given one. Bit 3 of defaults: default tint (black).
     */
    public static void IconActionButton(ImageVector icon, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        long color = (defaults & 8) != 0 || tint == 0L ? Color.BLACK : tint;
        View view;
        int size;
        if (contentDescription != null) {
            // A described icon is often a button's only content, so the placeholder carries its word.
            TextView word = new TextView(composerImpl.getContext());
            word.setText(contentDescription);
            word.setTextSize(9f);
            word.setGravity(Gravity.CENTER);
            int argb = Color.toArgb(color);
            int light = (argb >> 16 & 255) * 3 + (argb >> 8 & 255) * 6 + (argb & 255);
            word.setTextColor(light > 1280 ? 0xFF000000 : 0xFFFFFFFF);
            view = word;
            size = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setMinimumWidth(dp(view, 24f));
            view.setMinimumHeight(dp(view, 24f));
        } else {
            view = new View(composerImpl.getContext());
            size = dp(view, 24f);
        }
        view.setBackgroundColor(Color.toArgb(color));
        view.setContentDescription(contentDescription);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        composerImpl.emit(view, modifier);
    }

    /**
     * A round-cornered clickable FrameLayout (56dp unless sized) with its content centred. Bit 2 of
     * defaults: default shape; bit 3: default container colour. content is Function2(Composer, changed).
     */
    public static void floatingActionButton(Function0 onClick, Modifier modifier, Shape shape, long containerColor,
            long contentColor, Object elevation, Object interactionSource, Function2 content, Composer composer,
            int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        FrameLayout view = new FrameLayout(composerImpl.getContext());
        long fill = (defaults & 8) != 0 ? PRIMARY : containerColor;
        Shape outline = (defaults & 4) != 0 || shape == null ? RoundedCorners.rounded(16f) : shape;
        view.setBackground(Surfaces.shaped(fill, outline, view.getResources().getDisplayMetrics().density));
        centredBox("FloatingActionButton", view, 56f, onClick, true, modifier, content, composerImpl);
    }

    /**
     * A clickable row with the content (Function3(RowScope, Composer, changed)) and no background.
     * Bit 2 of defaults: enabled takes its default (true).
     */
    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object interactionSource, Function3 content,
            Composer composer, int changed, int defaults) {
        rowButton("TextButton", onClick, modifier, (defaults & 4) != 0 || enabled, 0L, content, composer);
    }

    /** Like textButton, on a filled rounded background. Bit 2 of defaults: enabled is true. */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Function3 content,
            Composer composer, int changed, int defaults) {
        rowButton("Button", onClick, modifier, (defaults & 4) != 0 || enabled, PRIMARY, content, composer);
    }

    /**
     * A clickable 48dp box with the content (Function2(Composer, changed)) centred.
     * Bit 2 of defaults: enabled is true.
     */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Function2 content,
            Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        centredBox("IconButton", new FrameLayout(composerImpl.getContext()), 48f, onClick, (defaults & 4) != 0 || enabled,
                modifier, content, composerImpl);
    }

    /** Emits the view as a clickable square box of that many dp with the content centred. */
    private static void centredBox(String key, FrameLayout view, float sizeDp, Function0 onClick, boolean enabled,
            Modifier modifier, Function2 content, ComposerImpl composerImpl) {
        int size = dp(view, sizeDp);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        clickable(view, onClick, enabled);
        LayoutNode node = new LayoutNode(view, view);
        node.modifier = modifier;
        node.childGravity = Gravity.CENTER;
        composerImpl.startNode(key, node);
        content.invoke(composerImpl, 0);
        composerImpl.endNode();
    }

    private static void rowButton(String key, Function0 onClick, Modifier modifier, boolean enabled, long fill,
            Function3 content, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        LinearLayout view = new LinearLayout(composerImpl.getContext());
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(view, 16f), dp(view, 8f), dp(view, 16f), dp(view, 8f));
        view.setMinimumHeight(dp(view, 40f));
        if (fill != 0L) {
            view.setBackground(Surfaces.shaped(fill, RoundedCorners.rounded(20f),
                    view.getResources().getDisplayMetrics().density));
        }
        clickable(view, onClick, enabled);
        LayoutNode node = new LayoutNode(view, view);
        node.modifier = modifier;
        composerImpl.startNode(key, node);
        content.invoke(RowScope.INSTANCE, composerImpl, 0);
        composerImpl.endNode();
    }

    private static void clickable(View view, Function0 onClick, boolean enabled) {
        view.setEnabled(enabled);
        view.setClickable(enabled);
        if (enabled && onClick != null) {
            view.setOnClickListener(v -> onClick.invoke());
        }
    }

    static int dp(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }
}
