package app.call.ui;

import app.chat.Member;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ToggleAction extends Lambda implements Function0 {
    public final int variant;
    public final Function2 callback;
    public final Member state;

    public ToggleAction(Function2 callback, Member member, int i) {
        super(0);
        this.variant = i;
        this.callback = callback;
        this.state = member;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Member state = this.state;
        Function2 callback = this.callback;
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
