package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.ChangedFlags;
import runtime.Composer;
import vector.ImageVector;

public final class LabeledField extends Lambda implements Function2 {
    public final Function2 trailing;
    public final int flags;
    public final int defaults;
    public final ImageVector icon;
    public final long tint;
    public final long container;
    public final boolean divider;
    public final Function0 onClick;
    public final String subtitle;
    public final String title;

    public LabeledField(ImageVector icon, long tint, long container, String title, String subtitle, boolean divider, Function0 onClick, Function2 trailing, int flags, int defaults) {
        super(2);
        this.icon = icon;
        this.tint = tint;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
        this.onClick = onClick;
        this.trailing = trailing;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Arguments leave in the same order the constructor took them, with the Composer placed
        // before the two flag words. The first word gets bit 1 ORed in and goes through
        // ChangedFlags.update, and the second word is passed unchanged. The changed value unboxed
        // above is never used.
        FamilyUiUtils.SettingItem(this.icon, this.tint, this.container, this.title, this.subtitle, this.divider, this.onClick, this.trailing, composer, ChangedFlags.update(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
