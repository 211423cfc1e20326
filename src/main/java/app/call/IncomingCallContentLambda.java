/*
 * Re-runs InviteContent with the stored peer name, video flag, accept and reject callbacks and the
 * original changed flags. It sets the low bit of those flags and passes them through
 * ChangedFlags.update before each call.
 */
package app.call;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import runtime.ChangedFlags;
import runtime.Composer;

public final class IncomingCallContentLambda extends Lambda implements Function2 {
    public final String peerName;
    public final boolean videoCall;
    public final Function0 onAccept;
    public final Function0 onReject;
    public final int changed;

    public IncomingCallContentLambda(String peerName, boolean videoCall, Function0 onAccept, Function0 onReject, int changed) {
        super(2);
        this.peerName = peerName;
        this.videoCall = videoCall;
        this.onAccept = onAccept;
        this.onReject = onReject;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        CallInviteContent.InviteContent(this.peerName, this.videoCall, this.onAccept, this.onReject, composer, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
