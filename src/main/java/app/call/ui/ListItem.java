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
        itemRow((q.b_2) a
                , ((Number) b).intValue(), (b0.m_2) c, ((Number) d).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void itemRow(q.b_2 $this$items, int i, b0.m_2 iconVector2, int i2) {
        int mode10 = 2;
        int mode20 = 16;
        List items = this.items;
        String str3 = this.title;
        kotlin.jvm.functions.Function2 callDescription4 = this.onClick;
        switch (this.variant) {
            case 0: {
                int dirty;
                if ((i2 & 14) == 0) {
                    dirty = i2 | (((b0.q_2) iconVector2).g($this$items) ? 4 : mode10);
                } else {
                    dirty = i2;
                }
                if ((i2 & 112) == 0) {
                    dirty |= ((b0.q_2) iconVector2).e(i) ? 32 : mode20;
                }
                if ((dirty & 731) == 146) {
                    b0.q_2 composer3 = (b0.q_2) iconVector2;
                    if (composer3.B()) {
                        composer3.P();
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
                    dirty = i2 | (((b0.q_2) iconVector2).g($this$items) ? 4 : mode10);
                } else {
                    dirty = i2;
                }
                if ((i2 & 112) == 0) {
                    dirty |= ((b0.q_2) iconVector2).e(i) ? 32 : mode20;
                }
                if ((dirty & 731) == 146) {
                    b0.q_2 composer3 = (b0.q_2) iconVector2;
                    if (composer3.B()) {
                        composer3.P();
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
