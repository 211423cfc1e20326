/*
 * Holds a content lambda and its saved flags, and when invoked with a Composer it passes that
 * content to one of two wrappers. Variant 0 calls FamilyUiUtils.ContentFrame, and every other
 * value calls Theme.AppTheme. The changed argument is unboxed and then dropped, so it throws if it
 * is not a Number but otherwise has no effect.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.ChangedFlags;
import runtime.Composer;
import theme.Theme;

public final class ContentSlotWrapper extends Lambda implements Function2 {
    public final int variant;
    public final Function2 content;
    public final int flags;

    public ContentSlotWrapper(Function2 content, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        Unit unit = Unit.INSTANCE;
        // Bit 1 is ORed into the saved flags before ChangedFlags.update, so both wrappers always
        // get a value built from the captured flags rather than the caller's.
        int updatedFlags = ChangedFlags.update(this.flags | 1);
        switch (this.variant) {
            case 0:
                FamilyUiUtils.ContentFrame(this.content, composer, updatedFlags);
                break;
            default:
                Theme.AppTheme(this.content, composer, updatedFlags);
                break;
        }
        return unit;
    }
}
