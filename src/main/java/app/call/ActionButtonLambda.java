/*
 * Draws the two round buttons of the incoming-call screen as Compose content: mode 0 is the reject
 * button and any other mode the accept button, each a Buttons.IconActionButton with an icon, a
 * label and a tint.
 */
package app.call;

import app.call.ui.AppUtils;
import app.call.ui.FamilyUiUtils;

import graphics.Color;
import graphics.ColorValues;

import layout.Sizes;

import material.Buttons;

import runtime.Composer;
import runtime.ComposerImpl;

import ui.Modifier;

import vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActionButtonLambda extends Lambda implements Function2 {
    /**
     * Shared singletons; CallComposables wraps these exact instances, so there is one lambda per
     * button.
     */
    public static final ActionButtonLambda ACCEPT = new ActionButtonLambda(1);
    public static final ActionButtonLambda REJECT = new ActionButtonLambda(0);
    public final int mode;

    public ActionButtonLambda(int mode) {
        super(2);
        this.mode = mode;
    }

    public final void invoke(Composer composer, int changed) {
        Modifier.Companion modifier = Modifier.Companion;
        switch (this.mode) {
            case 0: {
                // When the changed flags report nothing new and the composer is skipping, the
                // group is skipped and no button is emitted.
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ImageVector icon = AppUtils.getCallEndIcon();
                long tint = ColorValues.ICON_TINT;
                // Reject uses the call-end icon with ICON_TINT and the label "拒绝".
                Buttons.IconActionButton(icon, "拒绝", Sizes.size(modifier, 30), tint, composer, 3504, 0);
                return;
            }
            default: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ImageVector icon = FamilyUiUtils.getCallIcon();
                // Accept uses a fixed packed colour value instead of ICON_TINT.
                long tint = Color.argb(4278627670L);
                Buttons.IconActionButton(icon, "接听", Sizes.size(modifier, 30), tint, composer, 3504, 0);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        this.invoke((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }
}
