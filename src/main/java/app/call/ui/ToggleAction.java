/*
 * Click handler that forwards the captured member to the onCall callback with a boolean chosen by
 * the variant: FALSE for variant 0 and TRUE for any other variant. Both outer branches hold the
 * same inner choice, so only the variant value decides the boolean.
 */
package app.call.ui;

import app.chat.Member;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ToggleAction extends Lambda implements Function0 {
    public final int variant;
    public final Function2 onCall;
    public final Member member;

    public ToggleAction(Function2 onCall, Member member, int variant) {
        super(0);
        this.variant = variant;
        this.onCall = onCall;
        this.member = member;
    }

    @Override
    public final Object invoke() {
        // Returns Unit after the callback. Any exception thrown by onCall propagates to the
        // caller.
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                switch (this.variant) {
                    case 0:
                        this.onCall.invoke(this.member, Boolean.FALSE);
                        break;
                    default:
                        this.onCall.invoke(this.member, Boolean.TRUE);
                        break;
                }
                return unit;
            default:
                switch (this.variant) {
                    case 0:
                        this.onCall.invoke(this.member, Boolean.FALSE);
                        break;
                    default:
                        this.onCall.invoke(this.member, Boolean.TRUE);
                        break;
                }
                return unit;
        }

    }


}
