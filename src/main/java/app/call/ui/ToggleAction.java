package app.call.ui;

import app.chat.Member;

public final class ToggleAction extends t3.i_2 implements s3.a_2 {
    public final int variant;
    public final s3.e_2 callback;
    public final Member state;

    public ToggleAction(s3.e_2 callback, Member member, int i) {
        super(0);
        this.variant = i;
        this.callback = callback;
        this.state = member;
    }

    @Override
    public final Object invoke() {
        i3.k_2 unit = i3.k_2.a;
        Member state = this.state;
        s3.e_2 callback = this.callback;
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
