/*
 * Receives the offer created for an outgoing call: sets it as the local description and, once that
 * succeeds, sends the "call" message {to, callId, video, sdp} to the callee.
 */
package rtc;

import app.call.CallManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SessionDescription;

public final class OfferLambda extends Lambda implements Function1 {
    public final CallManager manager;
    public final boolean video;

    public OfferLambda(CallManager manager, boolean video) {
        super(1);
        this.manager = manager;
        this.video = video;
    }

    @Override
    public final Object invoke(Object argument) {
        SessionDescription offer = (SessionDescription) argument;
        CallManager callManager = this.manager;
        JSONObject message;
        try {
            message = new JSONObject().put("type", "call").put("to", callManager.peerId).put("callId", callManager.callId)
                    .put("video", this.video).put("sdp", CallManager.toJson(callManager, offer));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callManager.engine.applyLocalDescription(offer, new SendJsonAction(message));
        return Unit.INSTANCE;
    }
}
