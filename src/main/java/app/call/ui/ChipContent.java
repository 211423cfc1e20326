package app.call.ui;

import app.chat.Member;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ChipContent extends Lambda implements Function2 {
    public final Member item;
    public final boolean enabled;
    public final boolean selected;
    public final Function2 onClick;
    public final int flags;

    public ChipContent(Member member, boolean enabled, boolean selected, Function2 onClick, int i) {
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
        FamilyUiUtils.MemberRow(this.item, this.enabled, this.selected, this.onClick, (Composer)obj, ChangedFlags.update(this.flags | 1));
        return Unit.INSTANCE;
    }
}
