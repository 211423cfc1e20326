package app.call.ui;

import kotlin.jvm.internal.Intrinsics;

import app.chat.Member;
import java.util.List;

public final class ListItem extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final int variant;
    public final List items;
    public final String title;
    public final kotlin.jvm.functions.Function2 onClick;

    public ListItem(List items, String title, kotlin.jvm.functions.Function2 onClick, int index) {
        super(4);
        this.variant = index;
        this.items = items;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c, Object d) {
        itemRow((layout.LazyItemScope) a
                , ((Number) b).intValue(), (runtime.Composer) c, ((Number) d).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void itemRow(layout.LazyItemScope $this$items, int i, runtime.Composer iconVector2, int i2) {
        int mode10 = 2;
        int mode20 = 16;
        List items = this.items;
        String str3 = this.title;
        kotlin.jvm.functions.Function2 callDescription4 = this.onClick;
        switch (this.variant) {
            case 0: {
                int dirty;
                if ((i2 & 14) == 0) {
                    dirty = i2 | (((runtime.ComposerImpl) iconVector2).changed($this$items) ? 4 : mode10);
                } else {
                    dirty = i2;
                }
                if ((i2 & 112) == 0) {
                    dirty |= ((runtime.ComposerImpl) iconVector2).changed(i) ? 32 : mode20;
                }
                if ((dirty & 731) == 146) {
                    runtime.ComposerImpl composer3 = (runtime.ComposerImpl) iconVector2;
                    if (composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                        return;
                    }
                }
                Member member2 = (Member) items.get(i);
                FamilyUiUtils.MemberRow(member2, Intrinsics.areEqual(member2.id, str3), true, callDescription4, iconVector2, (dirty & 14) >> 3 & 14 | 384);
                return;
            }
            default: {
                int dirty;
                if ((i2 & 14) == 0) {
                    dirty = i2 | (((runtime.ComposerImpl) iconVector2).changed($this$items) ? 4 : mode10);
                } else {
                    dirty = i2;
                }
                if ((i2 & 112) == 0) {
                    dirty |= ((runtime.ComposerImpl) iconVector2).changed(i) ? 32 : mode20;
                }
                if ((dirty & 731) == 146) {
                    runtime.ComposerImpl composer3 = (runtime.ComposerImpl) iconVector2;
                    if (composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                        return;
                    }
                }
                Member member2 = (Member) items.get(i);
                FamilyUiUtils.MemberRow(member2, Intrinsics.areEqual(member2.id, str3), false, callDescription4, iconVector2, (dirty & 14) >> 3 & 14 | 384);
                return;
            }
        }
    }

}
