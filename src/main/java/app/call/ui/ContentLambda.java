/*
 * Implements several small two-argument lambdas in one class and picks the behavior from the
 * variant given at construction. Variants 0 to 2 treat the arguments as a composer and a flag word
 * and draw content: nothing, an online status dot, or a small chevron icon. Variant 3 treats them
 * as an index and a ChatMessage and returns the message id, so it can serve as a list item key.
 */
package app.call.ui;

import app.chat.ChatMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import layout.Sizes;
import material.Buttons;
import runtime.Composer;
import runtime.ComposerImpl;
import theme.AppColors;
import ui.Modifier;
import vector.ImageVector;

public final class ContentLambda extends Lambda implements Function2 {
    public static final ContentLambda ZERO = new ContentLambda(0);
    public static final ContentLambda ONE = new ContentLambda(1);
    public static final ContentLambda TWO = new ContentLambda(2);
    public static final ContentLambda THREE = new ContentLambda(3);
    /**
     * Set at construction. The shared constants cover the values 0 to 3.
     */
    public final int variant;

    public ContentLambda(int variant) {
        super(2);
        this.variant = variant;
    }

    /**
     * Every branch first masks the flags with 11. If the result is 2 and the composer reports
     * skipping, it skips the group instead of drawing. For example, flags 2 with skipping on draw
     * nothing, while flags 3 always draw.
     */
    public final void content(Composer composer, int changed) {
        switch (variant) {
            case 0: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                break;
            }
            case 1: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Passes true with flag 6 to draw the indicator in its active state.
                FamilyUiUtils.StatusIndicator(true, composer, 6);
                break;
            }
            default: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Reached by variant 2 through invoke. It draws a 16-unit icon button in the muted
                // color with no content description.
                ImageVector icon = FamilyUiUtils.getChevronRightIcon();
                long tint = AppColors.Muted;
                Buttons.IconActionButton(icon, null, Sizes.size(Modifier.Companion, 16), tint, composer, 432, 0);
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                content((Composer) a, ((Number) b).intValue());
                return unit;
            }
            case 1: {
                content((Composer) a, ((Number) b).intValue());
                return unit;
            }
            case 2: {
                content((Composer) a, ((Number) b).intValue());
                return unit;
            }
            default: {
                ((Number) a).intValue();
                ChatMessage item = (ChatMessage) b;
                Intrinsics.checkNotNullParameter(item, "m");
                return item.messageId;
            }
        }
    }
}
