package app.call.ui;

import app.call.CallManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.ChangedFlags;
import runtime.Composer;

public final class CallOverlayContent extends Lambda implements Function2 {
    public final CallManager callManager;
    public final int flags;
    public final int variant;

    public CallOverlayContent(CallManager callManager, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.callManager = callManager;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        Unit unit = Unit.INSTANCE;
        // The captured flags with bit 1 added, not the caller's changed value, decide the flags
        // that CallOverlay receives.
        int updatedFlags = ChangedFlags.update(this.flags | 1);
        // Both branches make the same call with the same arguments, so the drawn output does not
        // depend on the variant number.
        switch (this.variant) {
            case 0:
                AppUtils.CallOverlay(this.callManager, composer, updatedFlags);
                break;
            default:
                AppUtils.CallOverlay(this.callManager, composer, updatedFlags);
                break;
        }
        return unit;
    }
}
