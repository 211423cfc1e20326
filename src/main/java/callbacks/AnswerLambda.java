/*
 * Receives the answer created for an incoming call (variant 2, the only one in use): sets it as
 * the local description and, once that succeeds, sends the "answer" message {to, callId, sdp} to
 * the caller.
 */
package callbacks;

import app.call.CallManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SessionDescription;

import rtc.SendJsonAction;

public final class AnswerLambda extends Lambda implements Function1 {
    public final CallManager manager;
    public final int variant;

    public AnswerLambda(CallManager manager, int variant) {
        super(1);
        this.manager = manager;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object argument) {
        SessionDescription answer = (SessionDescription) argument;
        CallManager callManager = this.manager;
        JSONObject message;
        try {
            message = new JSONObject().put("type", "answer").put("to", callManager.peerId).put("callId", callManager.callId)
                    .put("sdp", CallManager.toJson(callManager, answer));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callManager.engine.applyLocalDescription(answer, new SendJsonAction(message));
        return Unit.INSTANCE;
    }
}
