package app.call.ui;

import app.chat.ChatMessage;
import theme.AppColors;
import z.s0_2;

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


    public final void content(b0.m_2 content, int it) {
        switch (variant) {
            case 0: {
                if ((it & 11) == 2) {
                    b0.q_2 composer = (b0.q_2) content;
                    if (composer.B()) {
                        composer.P();
                    }
                }
                break;
            }
            case 1: {
                if ((it & 11) == 2) {
                    b0.q_2 composer = (b0.q_2) content;
                    if (composer.B()) {
                        composer.P();
                        return;
                    }
                }
                FamilyUiUtils.StatusIndicator(true, content, 6);
                break;
            }
            default: {
                if ((it & 11) == 2) {
                    b0.q_2 composer = (b0.q_2) content;
                    if (composer.B()) {
                        composer.P();
                        return;
                    }
                }
                x0.f_2 icon = FamilyUiUtils.getChevronRightIcon();
                long tint = AppColors.Muted;
                s0_2.b(icon, null, androidx.compose.foundation.layout.c_2.e(n0.l_2.b, 16), tint, content, 432, 0);
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object a, Object b) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (variant) {
            case 0: {
                content((b0.m_2) a, ((Number) b).intValue());
                return unit;
            }
            case 1: {
                content((b0.m_2) a, ((Number) b).intValue());
                return unit;
            }
            case 2: {
                content((b0.m_2) a, ((Number) b).intValue());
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
