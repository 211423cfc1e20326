/*
 * Connect timeout for one call. 30 s after the call was placed (startCall) or accepted
 * (acceptCall), a call with the same id that is still CONNECTING is hung up and ended with
 * "连接失败". An outgoing call that is still ringing is left to RingTimeoutCoroutine; ICE CONNECTED
 * and resetCall cancel this job.
 */
package app.call;

import app.chat.Instances;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.DelayKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public static final long CONNECT_TIMEOUT_MS = 30_000L;

    public final CallManager manager;
    /**
     * The call this timeout belongs to, captured at launch.
     */
    public final String callId;
    public int label;

    public ConnectCoroutine(CallManager manager, String callId, Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.callId = callId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConnectCoroutine(this.manager, this.callId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConnectCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (DelayKt.delay(CONNECT_TIMEOUT_MS, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        CallManager callManager = this.manager;
        CallUi current = (CallUi) callManager.stateFlow.getValue();
        if (this.callId.equals(callManager.callId) && current.phase == CallPhase.CONNECTING) {
            sendHangup(callManager, "timeout");
            callManager.endCall("连接失败");
        }
        return Unit.INSTANCE;
    }

    /**
     * Tells the peer the call is over, as CallActionHandler's hang-up does; nothing is sent when
     * no peer or call id is set.
     */
    public static void sendHangup(CallManager callManager, String reason) {
        if (StringsKt.isBlank(callManager.peerId) || StringsKt.isBlank(callManager.callId)) {
            return;
        }
        try {
            Instances.requireChatService().sendJson(new JSONObject().put("type", "hangup").put("to", callManager.peerId)
                    .put("callId", callManager.callId).put("reason", reason));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
