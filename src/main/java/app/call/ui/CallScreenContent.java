package app.call.ui;

import app.call.CallManager;
import app.call.CallUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.ChangedFlags;
import runtime.Composer;

public final class CallScreenContent extends Lambda implements Function2 {
    public final CallManager callManager;
    public final int flags;
    public final CallUi callUi;
    public final int variant;

    public CallScreenContent(CallUi callUi, CallManager callManager, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.callUi = callUi;
        this.callManager = callManager;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        Unit unit = Unit.INSTANCE;
        // Bit 1 is ORed into the captured flags and the result goes through ChangedFlags.update.
        // The changed argument passed in is unboxed and then ignored.
        int updatedFlags = ChangedFlags.update(this.flags | 1);
        switch (this.variant) {
            case 0:
                AppUtils.CallScreen(this.callUi, this.callManager, composer, updatedFlags);
                break;
            default:
                AppUtils.CallActions(this.callUi, this.callManager, composer, updatedFlags);
                break;
        }
        return unit;
    }
}
