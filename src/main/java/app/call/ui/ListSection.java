package app.call.ui;

import java.util.List;

public final class ListSection extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final List items;
    public final String title;
    public final boolean online;
    public final String subtitle;
    public final kotlin.jvm.functions.Function2 onAction;
    public final int changed;

    public ListSection(List itemProducer, String title, boolean online, String onItemClick, kotlin.jvm.functions.Function2 messageUpdate, int i, int i2) {
        super(2);
        this.variant = i2;
        this.items = itemProducer;
        this.title = title;
        this.online = online;
        this.subtitle = onItemClick;
        this.onAction = messageUpdate;
        this.changed = i;
    }

    public final void content(runtime.Composer iconVector, int i) {
        int callDescription2 = this.changed;
        switch (this.variant) {
            case 0:
                FamilyUiUtils.MemberListSection(this.items, this.title, this.online, this.subtitle, this.onAction, iconVector, runtime.ChangedFlags.update(callDescription2 | 1));
                break;
            default:
                FamilyUiUtils.MemberListSection(this.items, this.title, this.online, this.subtitle, this.onAction, iconVector, runtime.ChangedFlags.update(callDescription2 | 1));
                break;
        }

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit v1 = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                content(((runtime.Composer) obj), ((Number) obj2).intValue());
                return v1;
            }
            default: {
                content(((runtime.Composer) obj), ((Number) obj2).intValue());
                return v1;
            }
        }

    }

}
