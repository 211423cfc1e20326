/*
 * Forwards a stored set of arguments to one of two composables: variant 0 calls
 * Screens.ToggleContent with a callback, and variant 1 calls FamilyUiUtils.LabeledToggle with a
 * string. The changed argument of render is ignored; the stored $$changed, with bit 1 set, goes
 * through ChangedFlags.update instead.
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
    public final int $parentCompositeKeyHash;
    public final boolean $repeatMode;
    /**
     * Holds a Function1 for variant 0 and a String for variant 1; the cast in render depends on
     * variant matching the constructor used.
     */
    public final Object $content;
    public final int $$changed;

    public TextContentWrapper(int i4, boolean z4, Function1 c_2Var, int i5) {
        super(2);
        this.variant = 0;
        this.$parentCompositeKeyHash = i4;
        this.$repeatMode = z4;
        this.$content = c_2Var;
        this.$$changed = i5;
    }

    public final void render(Composer composer, int changed) {
        int variant = this.variant;
        boolean repeatMode = this.$repeatMode;
        int keyHash = $parentCompositeKeyHash;
        int changedFlags = $$changed;
        Object content = this.$content;
        switch (variant) {
            case 0:
                Screens.ToggleContent(keyHash, repeatMode, (Function1) content, composer, ChangedFlags.update(changedFlags | 1));
                return;
            default:
                FamilyUiUtils.LabeledToggle((String) content, keyHash, repeatMode, composer, ChangedFlags.update(changedFlags | 1));
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }

    /**
     * Unlike the other constructor, this one takes the changed flags before the boolean.
     */
    public TextContentWrapper(String s, int i4, int i5, boolean z4) {
        super(2);
        this.variant = 1;
        this.$content = s;
        this.$parentCompositeKeyHash = i4;
        this.$repeatMode = z4;
        this.$$changed = i5;
    }
}
