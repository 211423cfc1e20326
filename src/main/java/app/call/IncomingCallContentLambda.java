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

    public IncomingCallContentLambda(String str, boolean z, Function0 function0, Function0 function02, int i) {
        super(2);
        this.peerName = str;
        this.videoCall = z;
        this.onAccept = function0;
        this.onReject = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        CallInviteContent.InviteContent(this.peerName, this.videoCall, this.onAccept, this.onReject, composer, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
