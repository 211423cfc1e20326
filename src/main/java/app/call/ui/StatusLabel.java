package app.call.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import layout.LazyItemScope;

import runtime.Composer;
import runtime.ComposerImpl;

public final class StatusLabel extends Lambda implements Function3 {
    public final int variant;
    public final List items;

    public StatusLabel(int i, List simpleListAdapter) {
        super(3);
        this.variant = i;
        this.items = simpleListAdapter;
    }

    public final void content(LazyItemScope $receiver, Composer itemString, int i) {
        List items = this.items;
        switch (this.variant) {
            case 0: {
                FamilyUiUtils.checkParameterNotNull("$this$item", $receiver);
                if ((i & 81) == 16) {
                    ComposerImpl composer = (ComposerImpl) itemString;
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                FamilyUiUtils.SectionHeader("\u5728\u7ebf", items.size(), true, itemString, 390);
                return;
            }
            default: {
                FamilyUiUtils.checkParameterNotNull("$this$item", $receiver);
                if ((i & 81) == 16) {
                    ComposerImpl composer = (ComposerImpl) itemString;
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                FamilyUiUtils.SectionHeader("\u79bb\u7ebf", items.size(), false, itemString, 390);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit goog = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                content((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return goog;
            }
            default: {
                content((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return goog;
            }
        }

    }

}
