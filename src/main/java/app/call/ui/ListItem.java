package app.call.ui;

import app.chat.Member;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import layout.LazyItemScope;

import runtime.Composer;
import runtime.ComposerImpl;

public final class ListItem extends Lambda implements Function4 {
    public final int variant;
    public final List items;
    public final String title;
    public final Function2 onClick;

    public ListItem(List items, String title, Function2 onClick, int index) {
        super(4);
        this.variant = index;
        this.items = items;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c, Object d) {
        itemRow((LazyItemScope) a
                , ((Number) b).intValue(), (Composer) c, ((Number) d).intValue());
        return Unit.INSTANCE;
    }

    public final void itemRow(LazyItemScope $this$items, int i, Composer iconVector2, int i2) {
        int mode10 = 2;
        int mode20 = 16;
        List items = this.items;
        String str3 = this.title;
        Function2 callDescription4 = this.onClick;
        switch (this.variant) {
            case 0: {
                int dirty;
                if ((i2 & 14) == 0) {
                    dirty = i2 | (((ComposerImpl) iconVector2).changed($this$items) ? 4 : mode10);
                } else {
                    dirty = i2;
                }
                if ((i2 & 112) == 0) {
                    dirty |= ((ComposerImpl) iconVector2).changed(i) ? 32 : mode20;
                }
                if ((dirty & 731) == 146) {
                    ComposerImpl composer3 = (ComposerImpl) iconVector2;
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
                    dirty = i2 | (((ComposerImpl) iconVector2).changed($this$items) ? 4 : mode10);
                } else {
                    dirty = i2;
                }
                if ((i2 & 112) == 0) {
                    dirty |= ((ComposerImpl) iconVector2).changed(i) ? 32 : mode20;
                }
                if ((dirty & 731) == 146) {
                    ComposerImpl composer3 = (ComposerImpl) iconVector2;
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
