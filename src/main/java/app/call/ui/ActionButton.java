package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.ChangedFlags;
import runtime.Composer;
import vector.ImageVector;

public final class ActionButton extends Lambda implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final int defaults;
    public final ImageVector icon;
    public final String label;
    public final Function0 onClick;
    public final boolean selected;

    public ActionButton(ImageVector icon, String label, boolean enabled, boolean selected, Function0 onClick, int flags, int defaults) {
        super(2);
        this.icon = icon;
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The enabled argument comes before selected here, matching the constructor order.
        // Swapping them would silently reverse the two states. Only the first flag word is changed
        // by ChangedFlags.update.
        AppUtils.ToggleButton(this.icon, this.label, this.enabled, this.selected, this.onClick, composer, ChangedFlags.update(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
