/*
 * RtcEngine's onIceCandidate callback (variant 1, the only one in use): each local ICE candidate is
 * sent to the peer as a "candidate" message {to, callId, candidate: {candidate, sdpMid,
 * sdpMLineIndex}}, unless no call is addressed (blank peer id or call id).
 */
package app.family.ui;

import app.call.CallManager;
import app.chat.Instances;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;

public final class CandidateLambda extends Lambda implements Function1 {
    public final CallManager manager;
    public final int variant;

    public CandidateLambda(CallManager manager, int variant) {
        super(1);
        this.manager = manager;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object argument) {
        IceCandidate candidate = (IceCandidate) argument;
        CallManager callManager = this.manager;
        if (StringsKt.isBlank(callManager.peerId) || StringsKt.isBlank(callManager.callId)) {
            return Unit.INSTANCE;
        }
        try {
            JSONObject body = new JSONObject().put("candidate", candidate.sdp).put("sdpMid", candidate.sdpMid)
                    .put("sdpMLineIndex", candidate.sdpMLineIndex);
            Instances.requireChatService().sendJson(new JSONObject().put("type", "candidate").put("to", callManager.peerId)
                    .put("callId", callManager.callId).put("candidate", body));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
