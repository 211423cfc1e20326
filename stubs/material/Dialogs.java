// Stand-in for Jetpack Compose: AlertDialog, shown as an overlay on top of the root content.
package material;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import graphics.Color;
import graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import node.LayoutNode;
import runtime.Composer;
import runtime.ComposerImpl;
import shape.RoundedCorners;
import ui.Modifier;

public final class Dialogs {
    private Dialogs() {
    }

    /**
     * A full-size dimmed FrameLayout added last to the root (so it is on top), holding a card with
     * the icon, title and text slots and a row with the dismiss and confirm buttons. A click on the
     * dimmed area calls onDismiss. Slots are Function2(Composer, changed) and may be null; bit 8 of
     * defaults: default container colour (white).
     */
    public static void alertDialog(Function0 onDismiss, Function2 confirmButton, Modifier modifier,
            Function2 dismissButton, Function2 icon, Function2 title, Function2 text, Shape shape,
            long containerColor, long iconContentColor, long titleContentColor, long textContentColor,
            float tonalElevation, Object properties, Composer composer, int changed, int changed1, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        FrameLayout overlay = new FrameLayout(composerImpl.getContext());
        overlay.setBackgroundColor(0x66000000);
        overlay.setClickable(true);
        if (onDismiss != null) {
            overlay.setOnClickListener(v -> onDismiss.invoke());
        }
        LinearLayout card = new LinearLayout(composerImpl.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setClickable(true);
        int pad = Buttons.dp(card, 24f);
        card.setPadding(pad, pad, pad, Buttons.dp(card, 12f));
        long fill = (defaults & (1 << 8)) != 0 || containerColor == 0L ? Color.WHITE : containerColor;
        Shape outline = (defaults & (1 << 7)) != 0 || shape == null ? RoundedCorners.rounded(28f) : shape;
        GradientDrawable background = Surfaces.shaped(fill, outline, card.getResources().getDisplayMetrics().density);
        card.setBackground(background);
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        int margin = Buttons.dp(card, 32f);
        cardParams.setMargins(margin, margin, margin, margin);
        overlay.addView(card, cardParams);

        LayoutNode node = new LayoutNode(overlay, card);
        node.overlay = true;
        composerImpl.startNode("AlertDialog", node);
        slot(icon, composerImpl);
        slot(title, composerImpl);
        slot(text, composerImpl);
        LinearLayout buttons = new LinearLayout(composerImpl.getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        composerImpl.startNode("buttons", new LayoutNode(buttons, buttons));
        slot(dismissButton, composerImpl);
        slot(confirmButton, composerImpl);
        composerImpl.endNode();
        composerImpl.endNode();
    }

    private static void slot(Function2 content, ComposerImpl composer) {
        if (content != null) {
            content.invoke(composer, 0);
        }
    }
}
