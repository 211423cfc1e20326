package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.ChangedFlags;
import runtime.Composer;
import ui.Modifier;

public final class LabeledIcon extends Lambda implements Function2 {
    public final boolean $enabled;
    public final int $flags;
    public final int $flags1;
    public final float $height;
    public final String $label;
    public final Modifier $modifier;
    public final boolean $selected;
    public final float $width;

    public LabeledIcon(String label, Modifier modifier, float width, float height, boolean enabled, boolean selected, int flags, int flags1) {
        super(2);
        this.$label = label;
        this.$modifier = modifier;
        this.$width = width;
        this.$height = height;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$flags = flags;
        this.$flags1 = flags1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // width and height are floats passed unchanged, so any unit conversion happens inside
        // LabeledText. The first flag word is updated through ChangedFlags.update after bit 1 is
        // ORed in. The second word and the incoming changed value play no part in that update.
        FamilyUiUtils.LabeledText(this.$label, this.$modifier, this.$width, this.$height, this.$enabled, this.$selected, composer, ChangedFlags.update(this.$flags | 1), this.$flags1);
        return Unit.INSTANCE;
    }
}
