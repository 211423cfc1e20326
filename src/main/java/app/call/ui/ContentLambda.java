package app.call.ui;

import app.chat.ChatMessage;
import theme.AppColors;
import material.Buttons;

public final class ContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ContentLambda ZERO = new ContentLambda(0);
    public static final ContentLambda ONE = new ContentLambda(1);
    public static final ContentLambda TWO = new ContentLambda(2);
    public static final ContentLambda THREE = new ContentLambda(3);
    public final int variant;

    public ContentLambda(int variant) {
        super(2);
        this.variant = variant;
    }


    public final void content(runtime.Composer content, int it) {
        switch (variant) {
            case 0: {
                if ((it & 11) == 2) {
                    runtime.ComposerImpl composer = (runtime.ComposerImpl) content;
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                }
                break;
            }
            case 1: {
                if ((it & 11) == 2) {
                    runtime.ComposerImpl composer = (runtime.ComposerImpl) content;
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                FamilyUiUtils.StatusIndicator(true, content, 6);
                break;
            }
            default: {
                if ((it & 11) == 2) {
                    runtime.ComposerImpl composer = (runtime.ComposerImpl) content;
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                vector.ImageVector icon = FamilyUiUtils.getChevronRightIcon();
                long tint = AppColors.Muted;
                Buttons.IconActionButton(icon, null, layout.Sizes.size(ui.Modifier.Companion, 16), tint, content, 432, 0);
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object a, Object b) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (variant) {
            case 0: {
                content((runtime.Composer) a, ((Number) b).intValue());
                return unit;
            }
            case 1: {
                content((runtime.Composer) a, ((Number) b).intValue());
                return unit;
            }
            case 2: {
                content((runtime.Composer) a, ((Number) b).intValue());
                return unit;
            }
            default: {
                ((Number) a).intValue();
                ChatMessage item = (ChatMessage) b;
                FamilyUiUtils.checkParameterNotNull("m", item);
                String message = item.messageId;
                return message;
            }
        }
    }
}
