/*
 * Draws the header row of a lazy list section and passes the size of the captured list as its
 * count. Variant 0 draws the header with its flag set to true and any other variant with it false,
 * each with its own fixed label. The header is skipped when the flag word masked with 81 equals 16
 * and the composer reports skipping.
 */
package app.call.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import layout.LazyItemScope;

import runtime.Composer;
import runtime.ComposerImpl;

public final class StatusLabel extends Lambda implements Function3 {
    public final int variant;
    public final List items;

    public StatusLabel(int variant, List items) {
        super(3);
        this.variant = variant;
        this.items = items;
    }

    public final void content(LazyItemScope scope, Composer composer, int changed) {
        switch (this.variant) {
            case 0: {
                // A null scope throws before anything is drawn.
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // Example: flags 16 give 16, so the header is skipped when the composer is
                // skipping. Flags 17 give 17, so the header is drawn.
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The count is read from the list on every call, so an empty list shows zero.
                FamilyUiUtils.SectionHeader("\u5728\u7ebf", this.items.size(), true, composer, 390);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                FamilyUiUtils.SectionHeader("\u79bb\u7ebf", this.items.size(), false, composer, 390);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                content((LazyItemScope) scopeObject, (Composer) composerObject, ((Number) changedObject).intValue());
                return unit;
            }
            default: {
                content((LazyItemScope) scopeObject, (Composer) composerObject, ((Number) changedObject).intValue());
                return unit;
            }
        }

    }

}
