package app.call.ui;

import java.util.List;

public final class ChannelPanel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final List channels;
    public final String query;
    public final List tags;
    public final boolean expanded;
    public final kotlin.jvm.functions.Function1 onOpen;
    public final kotlin.jvm.functions.Function1 onClose;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onDelete;
    public final int changed;

    public ChannelPanel(List channels, String query, List tags, boolean expanded, kotlin.jvm.functions.Function1 onOpen, kotlin.jvm.functions.Function1 onClose, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onDelete, int i) {
        super(2);
        this.channels = channels;
        this.query = query;
        this.tags = tags;
        this.expanded = expanded;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        runtime.Composer iconVector2 = (runtime.Composer)o;
        ((Number)o1).intValue();
        AppUtils.ChatScreen(this.channels, this.query, this.tags, this.expanded, this.onOpen, this.onClose, this.onSelect, this.onDelete, iconVector2, runtime.ChangedFlags.update(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }

}
