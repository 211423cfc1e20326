/*
 * Forwards a stored set of arguments to one of two composables: variant 0 calls
 * Screens.ToggleContent with a callback, and variant 1 calls FamilyUiUtils.LabeledToggle with a
 * string. The changed argument of render is ignored; the stored changedFlags, with bit 1 set,
 * go through ChangedFlags.update instead.
 */
package app.family.ui;

import app.call.ui.FamilyUiUtils;

import app.ui.Screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import runtime.ChangedFlags;
import runtime.Composer;

public final class TextContentWrapper extends Lambda implements Function2 {
    public final int variant;
    public final int index;
    public final boolean selected;
    /**
     * Holds a Function1 for variant 0 and a String for variant 1; the cast in render depends on
     * variant matching the constructor used.
     */
    public final Object content;
    public final int changedFlags;

    public TextContentWrapper(int index, boolean selected, Function1 onSelect, int changedFlags) {
        super(2);
        this.variant = 0;
        this.index = index;
        this.selected = selected;
        this.content = onSelect;
        this.changedFlags = changedFlags;
    }

    public final void render(Composer composer, int changed) {
        switch (variant) {
            case 0:
                Screens.ToggleContent(index, selected, (Function1) content, composer, ChangedFlags.update(changedFlags | 1));
                return;
            default:
                FamilyUiUtils.LabeledToggle((String) content, index, selected, composer, ChangedFlags.update(changedFlags | 1));
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                render((Composer) composerObject, ((Number) changedObject).intValue());
                return unit;
            default:
                render((Composer) composerObject, ((Number) changedObject).intValue());
                return unit;
        }
    }

    /**
     * Unlike the other constructor, this one takes the changed flags before the boolean.
     */
    public TextContentWrapper(String label, int index, int changedFlags, boolean selected) {
        super(2);
        this.variant = 1;
        this.content = label;
        this.index = index;
        this.selected = selected;
        this.changedFlags = changedFlags;
    }
}
