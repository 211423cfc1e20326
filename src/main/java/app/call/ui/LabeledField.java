package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.ChangedFlags;
import runtime.Composer;
import vector.ImageVector;

public final class LabeledField extends Lambda implements Function2 {
    public final Function2 $content;
    public final int $flags;
    public final int $flags1;
    public final ImageVector $icon;
    public final long $primaryColor;
    public final long $secondaryColor;
    public final boolean $selected;
    public final Function0 $onClick;
    public final String $subtitle;
    public final String $title;

    public LabeledField(ImageVector icon, long primaryColor, long secondaryColor, String title, String subtitle, boolean selected, Function0 onClick, Function2 content, int flags, int flags1) {
        super(2);
        this.$icon = icon;
        this.$primaryColor = primaryColor;
        this.$secondaryColor = secondaryColor;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$selected = selected;
        this.$onClick = onClick;
        this.$content = content;
        this.$flags = flags;
        this.$flags1 = flags1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Arguments leave in the same order the constructor took them, with the Composer placed
        // before the two flag words. The first word gets bit 1 ORed in and goes through
        // ChangedFlags.update, and the second word is passed unchanged. The changed value unboxed
        // above is never used.
        FamilyUiUtils.SettingItem(this.$icon, this.$primaryColor, this.$secondaryColor, this.$title, this.$subtitle, this.$selected, this.$onClick, this.$content, composer, ChangedFlags.update(this.$flags | 1), this.$flags1);
        return Unit.INSTANCE;
    }
}
