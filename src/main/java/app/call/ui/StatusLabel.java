package app.call.ui;

import java.util.List;

public final class StatusLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final int variant;
    public final List items;

    public StatusLabel(int i, List simpleListAdapter) {
        super(3);
        this.variant = i;
        this.items = simpleListAdapter;
    }

    public final void content(layout.LazyItemScope $receiver, runtime.Composer itemString, int i) {
        List items = this.items;
        switch (this.variant) {
            case 0: {
                FamilyUiUtils.checkParameterNotNull("$this$item", $receiver);
                if ((i & 81) == 16) {
                    runtime.ComposerImpl composer = (runtime.ComposerImpl) itemString;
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
                    runtime.ComposerImpl composer = (runtime.ComposerImpl) itemString;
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
        kotlin.Unit goog = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                content((layout.LazyItemScope) obj, (runtime.Composer) obj2, ((Number) obj3).intValue());
                return goog;
            }
            default: {
                content((layout.LazyItemScope) obj, (runtime.Composer) obj2, ((Number) obj3).intValue());
                return goog;
            }
        }

    }

}
