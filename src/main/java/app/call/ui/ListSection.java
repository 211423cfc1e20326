package app.call.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ListSection extends Lambda implements Function2 {
    public final int variant;
    public final List items;
    public final String title;
    public final boolean online;
    public final String subtitle;
    public final Function2 onAction;
    public final int changed;

    public ListSection(List itemProducer, String title, boolean online, String onItemClick, Function2 messageUpdate, int i, int i2) {
        super(2);
        this.variant = i2;
        this.items = itemProducer;
        this.title = title;
        this.online = online;
        this.subtitle = onItemClick;
        this.onAction = messageUpdate;
        this.changed = i;
    }

    public final void content(Composer iconVector, int i) {
        int callDescription2 = this.changed;
        switch (this.variant) {
            case 0:
                FamilyUiUtils.MemberListSection(this.items, this.title, this.online, this.subtitle, this.onAction, iconVector, ChangedFlags.update(callDescription2 | 1));
                break;
            default:
                FamilyUiUtils.MemberListSection(this.items, this.title, this.online, this.subtitle, this.onAction, iconVector, ChangedFlags.update(callDescription2 | 1));
                break;
        }

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit v1 = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                content(((Composer) obj), ((Number) obj2).intValue());
                return v1;
            }
            default: {
                content(((Composer) obj), ((Number) obj2).intValue());
                return v1;
            }
        }

    }

}
