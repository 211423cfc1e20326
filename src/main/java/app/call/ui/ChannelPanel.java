package app.call.ui;

import java.util.List;

public final class ChannelPanel extends t3.i_2 implements s3.e_2 {
    public final List channels;
    public final String query;
    public final List tags;
    public final boolean expanded;
    public final s3.c_2 onOpen;
    public final s3.c_2 onClose;
    public final s3.c_2 onSelect;
    public final s3.c_2 onDelete;
    public final int changed;

    public ChannelPanel(List channels, String query, List tags, boolean expanded, s3.c_2 onOpen, s3.c_2 onClose, s3.c_2 onSelect, s3.c_2 onDelete, int i) {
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
        b0.m_2 iconVector2 = (b0.m_2)o;
        ((Number)o1).intValue();
        AppUtils.ChatScreen(this.channels, this.query, this.tags, this.expanded, this.onOpen, this.onClose, this.onSelect, this.onDelete, iconVector2, b0.s_2.m(this.changed | 1));
        return i3.k_2.a;
    }

}
