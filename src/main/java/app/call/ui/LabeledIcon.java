package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.ChangedFlags;
import runtime.Composer;
import ui.Modifier;

public final class LabeledIcon extends Lambda implements Function2 {
    public final boolean strong;
    public final int flags;
    public final int defaults;
    public final float vertical;
    public final String text;
    public final Modifier modifier;
    public final boolean accent;
    public final float horizontal;

    public LabeledIcon(String text, Modifier modifier, float horizontal, float vertical, boolean strong, boolean accent, int flags, int defaults) {
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.strong = strong;
        this.accent = accent;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // horizontal and vertical are floats passed unchanged, so any unit conversion happens in
        // LabeledText. The first flag word is updated through ChangedFlags.update after bit 1 is
        // ORed in. The second word and the incoming changed value play no part in that update.
        FamilyUiUtils.LabeledText(this.text, this.modifier, this.horizontal, this.vertical, this.strong, this.accent, composer, ChangedFlags.update(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
