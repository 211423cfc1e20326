package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.ChangedFlags;
import runtime.Composer;

public final class BooleanSwitchContent extends Lambda implements Function2 {
    public final boolean online;
    public final int flags;

    public BooleanSwitchContent(int flags, boolean online) {
        super(2);
        this.online = online;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        int updatedFlags = ChangedFlags.update(this.flags | 1);
        FamilyUiUtils.StatusIndicator(this.online, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
