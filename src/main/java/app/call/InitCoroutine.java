/*
 * Runs for the life of a CallManager: collects ChatService's call events and applies each one.
 * incoming_call rings (or answers busy when a call is already on), call_answer applies the callee's
 * answer, candidate adds or queues a remote ICE candidate, and call_hangup and call_failed end the
 * call they name. It runs on the manager's main-thread scope, so it touches the manager directly.
 */
package app.call;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.call.ui.CallActionHandler;
import app.chat.ChatService;
import app.chat.Instances;

import com.pelvirel.familytalk.R;
import com.pelvirel.familytalk.webrtc.IncomingCallActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowCollector;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;

public final class InitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallManager manager;
    public int label;

    public InitCoroutine(CallManager manager, Continuation completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InitCoroutine(this.manager, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InitCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                FlowCollector collector = new FlowCollector() {
                    @Override
                    public Object emit(Object value, Continuation continuation) {
                        handleEvent((JSONObject) value);
                        return Unit.INSTANCE;
                    }
                };
                // Collecting a SharedFlow never ends by itself; it suspends until the scope is
                // cancelled, and that cancellation comes back below as a failed result.
                Object collected = Instances.requireChatService().events.collect(collector, this);
                if (collected == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collected;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Applies one event; events for another call id are dropped. A malformed message is logged
     * and dropped, so collecting goes on.
     */
    public final void handleEvent(JSONObject event) {
        CallManager callManager = this.manager;
        ChatService chatService = Instances.requireChatService();
        String type = event.optString("type");
        String callId = event.optString("callId");
        CallUi current = (CallUi) callManager.stateFlow.getValue();
        try {
            switch (type) {
                case "incoming_call": {
                    String from = event.optString("from");
                    if (current.phase != CallPhase.IDLE) {
                        // A call is already on: the caller hears busy and this call goes on.
                        chatService.sendJson(new JSONObject().put("type", "busy").put("to", from).put("callId", callId));
                        return;
                    }
                    String fromName = event.optString("fromName");
                    boolean video = event.optBoolean("video");
                    callManager.peerId = from;
                    callManager.callId = callId;
                    // Also clears the pending offer, candidates and inCall of any earlier call.
                    callManager.applyIceServers();
                    callManager.pendingOffer = CallManager.fromJson(event.optJSONObject("sdp"));
                    callManager.stateFlow.setValue(new CallUi(CallPhase.INCOMING, fromName, callId, video, null, callManager.engine.speakerOn, 240));
                    callManager.startRingTimeout();
                    if (!chatService.inForeground) {
                        showIncomingCall(callManager.appContext, fromName, video);
                    }
                    return;
                }
                case "call_answer": {
                    if (!callId.equals(callManager.callId) || current.phase != CallPhase.OUTGOING) {
                        return;
                    }
                    callManager.stateFlow.setValue(CallUi.copy(current, CallPhase.CONNECTING, 0L, null, false, false, false, 510));
                    // CallActionHandler's default action marks the call in progress and flushes
                    // the queued candidates once the answer is applied.
                    callManager.engine.applyRemoteDescription(CallManager.fromJson(event.optJSONObject("sdp")), new CallActionHandler(callManager, 8));
                    return;
                }
                case "candidate": {
                    JSONObject body = event.optJSONObject("candidate");
                    if (!callId.equals(callManager.callId) || body == null) {
                        return;
                    }
                    IceCandidate candidate = new IceCandidate(body.optString("sdpMid"), body.optInt("sdpMLineIndex"), body.optString("candidate"));
                    PeerConnection peerConnection = callManager.engine.peerConnection;
                    // Until the remote description is applied, candidates wait in
                    // pendingCandidates.
                    if (callManager.inCall && peerConnection != null) {
                        peerConnection.addIceCandidate(candidate);
                    } else {
                        callManager.pendingCandidates.add(candidate);
                    }
                    return;
                }
                case "call_hangup": {
                    if (!callId.equals(callManager.callId) || current.phase == CallPhase.IDLE || current.phase == CallPhase.ENDED) {
                        return;
                    }
                    callManager.endCall("busy".equals(event.optString("reason")) ? "已拒绝" : "通话结束");
                    return;
                }
                case "call_failed": {
                    if (!callId.equals(callManager.callId) || current.phase == CallPhase.IDLE || current.phase == CallPhase.ENDED) {
                        return;
                    }
                    String reason = event.optString("reason");
                    callManager.endCall(StringsKt.isBlank(reason) ? "连接失败" : reason);
                    return;
                }
                default:
                    return;
            }
        } catch (JSONException e) {
            Log.e("CallManager", "bad call event " + type, e);
        }
    }

    /**
     * Posts notification 20 on the incoming-call channel; tapping it, or the system showing it
     * full screen, opens IncomingCallActivity with the caller's name and the call kind. Every
     * transition of CallManager cancels it.
     */
    public static void showIncomingCall(Context context, String name, boolean video) {
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        if (notificationManager == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannels.prepareChannel();
                NotificationChannel channel = NotificationChannels.createIncomingCallChannel();
                NotificationChannels.setCallDescription(channel);
                NotificationChannels.enableChannelVibration(channel);
                notificationManager.createNotificationChannel(channel);
            }
            Intent intent = new Intent(context, IncomingCallActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("video", video);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 20, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                    ? new Notification.Builder(context, "family_incoming_call")
                    : new Notification.Builder(context);
            builder.setSmallIcon(R.drawable.ic_call_foreground)
                    .setContentTitle(name)
                    .setContentText(video ? "视频通话来电" : "语音通话来电")
                    .setCategory(Notification.CATEGORY_CALL)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setOngoing(true)
                    .setContentIntent(pendingIntent)
                    .setFullScreenIntent(pendingIntent, true);
            notificationManager.notify(20, builder.build());
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
    }
}
