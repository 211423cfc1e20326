package app.call.ui;

import app.chat.Member;

public final class ToggleAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function2 callback;
    public final Member state;

    public ToggleAction(kotlin.jvm.functions.Function2 callback, Member member, int i) {
        super(0);
        this.variant = i;
        this.callback = callback;
        this.state = member;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Member state = this.state;
        kotlin.jvm.functions.Function2 callback = this.callback;
        int variant = this.variant;
        switch (this.variant) {
            case 0:
                switch (variant) {
                    case 0:
                        callback.invoke(state, Boolean.FALSE);
                        break;
                    default:
                        callback.invoke(state, Boolean.TRUE);
                        break;
                }
                return unit;
            default:
                switch (variant) {
                    case 0:
                        callback.invoke(state, Boolean.FALSE);
                        break;
                    default:
                        callback.invoke(state, Boolean.TRUE);
                        break;
                }
                return unit;
        }

    }


}
