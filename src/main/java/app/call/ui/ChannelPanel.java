/*
 * Holds every argument of one AppUtils.ChatScreen call so the chat screen can be drawn again later
 * with the same messages, members, connection flag and four callbacks. Each invoke passes these
 * values back unchanged, together with the supplied composer.
 */
package app.call.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ChannelPanel extends Lambda implements Function2 {
    public final List messages;
    public final String myId;
    public final List members;
    public final boolean connected;
    public final Function1 onSend;
    public final Function1 onRead;
    public final Function1 onVoiceCall;
    public final Function1 onVideoCall;
    /**
     * Flag word captured with the other arguments. Invoke passes it on with its lowest bit set, so
     * 4 becomes 5 and 5 stays 5.
     */
    public final int changed;

    public ChannelPanel(List messages, String myId, List members, boolean connected, Function1 onSend, Function1 onRead, Function1 onVoiceCall, Function1 onVideoCall, int changed) {
        super(2);
        this.messages = messages;
        this.myId = myId;
        this.members = members;
        this.connected = connected;
        this.onSend = onSend;
        this.onRead = onRead;
        this.onVoiceCall = onVoiceCall;
        this.onVideoCall = onVideoCall;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        ((Number)changedObject).intValue();
        AppUtils.ChatScreen(this.messages, this.myId, this.members, this.connected, this.onSend, this.onRead, this.onVoiceCall, this.onVideoCall, composer, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }

}
