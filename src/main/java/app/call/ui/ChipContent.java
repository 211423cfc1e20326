package app.call.ui;

import app.chat.Member;

public final class ChipContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final Member item;
    public final boolean enabled;
    public final boolean selected;
    public final kotlin.jvm.functions.Function2 onClick;
    public final int flags;

    public ChipContent(Member member, boolean enabled, boolean selected, kotlin.jvm.functions.Function2 onClick, int i) {
        super(2);
        this.item = member;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number)obj2).intValue();
        FamilyUiUtils.MemberRow(this.item, this.enabled, this.selected, this.onClick, (runtime.Composer)obj, runtime.ChangedFlags.update(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
