package app.call.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ChannelPanel extends Lambda implements Function2 {
    public final List channels;
    public final String query;
    public final List tags;
    public final boolean expanded;
    public final Function1 onOpen;
    public final Function1 onClose;
    public final Function1 onSelect;
    public final Function1 onDelete;
    public final int changed;

    public ChannelPanel(List channels, String query, List tags, boolean expanded, Function1 onOpen, Function1 onClose, Function1 onSelect, Function1 onDelete, int i) {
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
        Composer iconVector2 = (Composer)o;
        ((Number)o1).intValue();
        AppUtils.ChatScreen(this.channels, this.query, this.tags, this.expanded, this.onOpen, this.onClose, this.onSelect, this.onDelete, iconVector2, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }

}
