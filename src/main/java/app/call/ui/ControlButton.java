package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.ChangedFlags;
import runtime.Composer;
import vector.ImageVector;

public final class ControlButton extends Lambda implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final int defaults;
    public final ImageVector icon;
    public final String label;
    public final Function0 onClick;
    public final long tint;

    public ControlButton(ImageVector icon, String label, long tint, boolean enabled, Function0 onClick, int flags, int defaults) {
        super(2);
        this.icon = icon;
        this.label = label;
        this.tint = tint;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Only the first flag word is rewritten, with bit 1 ORed in and passed through
        // ChangedFlags.update. The second word and the packed tint long are passed exactly as
        // captured.
        AppUtils.IconLabel(this.icon, this.label, this.tint, this.enabled, this.onClick, composer, ChangedFlags.update(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
