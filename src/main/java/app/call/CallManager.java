/*
 * Runs one WebRTC call at a time, holding the RtcEngine, the observable CallUi state and the
 * signalling bookkeeping (peer id, call id, pending offer and candidates) and moving them through
 * outgoing, connecting and ended phases. startCall and acceptCall follow one order: clear or
 * release, publish the new phase, start the engine, restart the ring timeout, replace the connect
 * coroutine bound to the current callId, then create or apply an SDP description. rejectCall and
 * endCall go through resetCall, which tears down jobs, engine, service and pending signalling but
 * leaves stateFlow and callId to the caller. The notification with id 20 is cancelled on each
 * transition.
 */
package app.call;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.call.ui.CallActionHandler;
import app.call.ui.FamilyUiUtils;
import app.chat.ChatService;
import app.chat.IceConfig;
import app.chat.Instances;
import app.family.ui.CandidateLambda;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import rtc.OfferLambda;

import com.pelvirel.familytalk.webrtc.CallForegroundService;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

public final class CallManager {
    /**
     * Application context, so the manager can outlive whichever Activity created it without
     * keeping that Activity alive.
     */
    public final Context appContext;
    public final RtcEngine engine;
    public final MutableStateFlow stateFlow;
    public final StateFlow callState;
    public final CoroutineScope scope;
    /**
     * Cleared by both resetCall and applyIceServers, so no candidate carries over into the next
     * call.
     */
    public final ArrayList pendingCandidates = new ArrayList<>();
    /**
     * acceptCall does nothing while this is null; resetCall and applyIceServers set it back to
     * null.
     */
    public SessionDescription pendingOffer;
    public boolean inCall;
    /**
     * Becomes empty in resetCall; rejectCall reads it before calling endCall so the busy message
     * still carries the caller's id.
     */
    public String peerId = "";
    /**
     * Not cleared by resetCall, so endCall can still put the finished call's id into the ENDED
     * state; startCall replaces it with a new "C_" id.
     */
    public String callId = "";
    /**
     * At most one connect coroutine is tracked; both start paths cancel the old one before storing
     * the new one.
     */
    public Job connectJob;
    /**
     * Likewise for the ring timeout: startRingTimeout cancels the previous job, so repeated calls
     * restart the timer rather than stacking timers.
     */
    public Job ringTimeoutJob;
    public static final Instances companion = new Instances(12, 0);
    /**
     * Volatile so a manager published on one thread is visible to others; CallActionLambda reads
     * it and treats null as not initialised.
     */
    public static volatile CallManager instance;
    public long lastRingTime;

    /**
     * The engine's callbacks are all assigned before InitCoroutine is launched on the scope.
     */
    public CallManager(Context ctx) {
        this.appContext = ctx.getApplicationContext();
        this.engine = new RtcEngine(this.appContext);
        this.stateFlow = StateFlowKt.MutableStateFlow(new CallUi(null, null, null, false, null, false, 511));
        this.callState = FlowKt.asStateFlow(this.stateFlow);
        // Scope on the main dispatcher with its own job from JobKt.Job; the init, connect,
        // ring-timeout and end coroutines all share it.
        this.scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain().getImmediate()));
        this.engine.onIceCandidate = new CandidateLambda(this, 1);
        this.engine.onIceConnectionChange = new IceConnectionStateHandler(this);
        this.engine.onError = ErrorLogFunction.instance;
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitCoroutine(this, null));
    }

    /**
     * Matches "type" case-insensitively: {"type":"Answer","sdp":"v=0..."} gives an ANSWER, while
     * null input or any type other than answer or offer gives null instead of throwing.
     */
    public static SessionDescription fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        String type = jsonObject.optString("type");
        String lowerType = type.toLowerCase(Locale.ROOT);
        SessionDescription.Type sdpType;
        if ("answer".equals(lowerType)) {
            sdpType = SessionDescription.Type.ANSWER;
        } else {
            if (!"offer".equals(lowerType)) {
                return null;
            }
            sdpType = SessionDescription.Type.OFFER;
        }
        return new SessionDescription(sdpType, jsonObject.optString("sdp"));
    }

    /**
     * Inverse of fromJson: writes the canonical type and the raw SDP, so an OFFER written here
     * parses back to an OFFER.
     */
    public static final JSONObject toJson(CallManager manager, SessionDescription description) throws JSONException {
        return new JSONObject().put("type", description.type.canonicalForm())
                .put("sdp", description.description);
    }

    /**
     * Answers the call held in pendingOffer; with no offer it returns before touching the
     * notification or the engine.
     */
    public final void acceptCall() {
        SessionDescription offer = this.pendingOffer;
        if (offer == null) {
            return;
        }
        // Read before the state is replaced, so the engine is started with the media kind already
        // recorded for this call.
        boolean video = ((CallUi) this.stateFlow.getValue()).video;
        NotificationManager notificationManager = this.appContext.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            try {
                notificationManager.cancel(20);
            } catch (Throwable throwable) {
                ResultKt.createFailure(throwable);
            }
        }
        // Releasing first means start(video) never runs on top of an engine that is still running.
        this.engine.release();
        this.stateFlow.setValue(CallUi.copy((CallUi) this.stateFlow.getValue(), CallPhase.CONNECTING, 0L, null, false, false, false, 510));
        this.engine.start(video);
        this.startRingTimeout();
        Job job = this.connectJob;
        if (job != null) {
            job.cancel(null);
        }
        String currentCallId = this.callId;
        // The coroutine captures callId at launch, so it keeps the old id even if a later call
        // changes the field.
        ConnectCoroutine connectCoroutine = new ConnectCoroutine(this, currentCallId, null);
        this.connectJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, connectCoroutine);
        // The offer is applied last, after the connect coroutine and ring timeout are running;
        // CallActionHandler(this, 7) receives the outcome.
        this.engine.applyRemoteDescription(offer, new CallActionHandler(this, 7));
    }

    /**
     * Sends a "busy" message to the caller through ChatService and then ends the call locally; a
     * JSONException while building the message propagates before anything is sent.
     */
    public final void rejectCall() throws JSONException {
        NotificationManager notificationManager = this.appContext.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            try {
                notificationManager.cancel(20);
            } catch (Throwable throwable) {
                ResultKt.createFailure(throwable);
            }
        }
        ChatService chatService = Instances.requireChatService();
        // Tell the caller that the call was declined
        JSONObject object = new JSONObject().put("type", "busy").put("to", this.peerId).put("callId", this.callId);
        chatService.sendJson(object);
        // endCall runs resetCall, which empties peerId, so it has to follow the message that uses
        // peerId.
        this.endCall("已拒绝");
    }

    /**
     * Tears down the current call but leaves stateFlow and callId untouched; callers publish the
     * next state themselves.
     */
    public final void resetCall() {
        Job timeoutJob = this.ringTimeoutJob;
        if (timeoutJob != null) {
            timeoutJob.cancel(null);
        }
        this.ringTimeoutJob = null;
        Job job = this.connectJob;
        if (job != null) {
            job.cancel(null);
        }
        this.connectJob = null;
        // Jobs are cancelled before the engine is released and the foreground service stopped.
        this.engine.release();
        this.appContext.stopService(new Intent(this.appContext, CallForegroundService.class));
        this.pendingCandidates.clear();
        this.pendingOffer = null;
        this.inCall = false;
        this.peerId = "";
    }

    /**
     * If a previous call is still in any non-IDLE phase, it is reset and the UI state replaced
     * with the default CallUi before the new call starts.
     */
    public final void startCall(String toId, String peerName, boolean video) {
        if (((CallUi) this.stateFlow.getValue()).phase != CallPhase.IDLE) {
            this.resetCall();
            NotificationManager notificationManager = this.appContext.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                try {
                    notificationManager.cancel(20);
                } catch (Throwable throwable) {
                    ResultKt.createFailure(throwable);
                }
            }
            this.stateFlow.setValue(new CallUi(null, null, null, false, null, false, 511));
        }
        this.peerId = toId;
        String uuid = UUID.randomUUID().toString();
        // The first 8 characters of a fresh random UUID are prefixed, so the id has the form "C_"
        // plus those characters.
        this.callId = "C_".concat(StringsKt.take(uuid, 8));
        // Also clears pendingCandidates, pendingOffer and inCall, and assigns the ICE server list
        // before engine.start is called.
        this.applyIceServers();
        // The speaker flag is copied from the engine so the new UI state reflects its current
        // setting.
        this.stateFlow.setValue(new CallUi(CallPhase.OUTGOING, peerName, this.callId, video, null, this.engine.speakerOn, 240));
        FamilyUiUtils.startCallService(this.appContext);
        this.engine.start(video);
        this.startRingTimeout();
        Job job = this.connectJob;
        if (job != null) {
            job.cancel(null);
        }
        String currentCallId = this.callId;
        ConnectCoroutine connectCoroutine = new ConnectCoroutine(this, currentCallId, null);
        this.connectJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, connectCoroutine);
        OfferLambda offerLambda = new OfferLambda(this, video);
        // Audio and video reception are both requested even for an audio-only call; only
        // OfferLambda receives the video flag.
        MediaConstraints constraints = new MediaConstraints();
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        // Without a peer connection no offer is created, and the error text goes to onError if one
        // is set.
        PeerConnection peerConnection = this.engine.peerConnection;
        if (peerConnection == null) {
            Function1 onError = this.engine.onError;
            if (onError != null) {
                onError.invoke("通话尚未就绪");
            }
        } else {
            peerConnection.createOffer(new SdpResultObserver(offerLambda, this.engine, 0), constraints);
        }
    }

    /**
     * Cancels the notification, resets, then publishes ENDED with the reason, keeping the peer
     * name and video flag from the current state and the callId that resetCall left in place, and
     * finally launches EndCoroutine.
     */
    public final void endCall(String reason) {
        NotificationManager notificationManager = this.appContext.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            try {
                notificationManager.cancel(20);
            } catch (Throwable throwable) {
                ResultKt.createFailure(throwable);
            }
        }
        this.resetCall();
        String peerName = ((CallUi) this.stateFlow.getValue()).peerName;
        String currentCallId = this.callId;
        boolean video = ((CallUi) this.stateFlow.getValue()).video;
        this.stateFlow.setValue(new CallUi(CallPhase.ENDED, peerName, currentCallId, video, reason, false, 464));
        EndCoroutine endCoroutine = new EndCoroutine(this, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, endCoroutine);
    }

    /**
     * Rebuilds the engine's ICE server list from the IceConfig entries in
     * Instances.requireChatService().iceServers. An entry with no urls is skipped, and username and
     * password are set only when non-null and not blank. Example: three entries where one has an
     * empty url list give two servers and log "iceServers applied: 2".
     */
    public final void applyIceServers() {
        this.pendingCandidates.clear();
        this.pendingOffer = null;
        this.inCall = false;
        Iterable servers = Instances.requireChatService().iceServers;
        ArrayList<PeerConnection.IceServer> list = new ArrayList<>();
        for (IceConfig iceConfig : (Iterable<IceConfig>) servers) {
            PeerConnection.IceServer server;
            if (iceConfig.urls.isEmpty()) {
                server = null;
            } else {
                PeerConnection.IceServer.Builder builder = PeerConnection.IceServer.builder(iceConfig.urls);
                String username = iceConfig.username;
                if (username != null && !StringsKt.isBlank(username)) {
                    builder.setUsername(username);
                }
                String credential = iceConfig.credential;
                if (credential != null && !StringsKt.isBlank(credential)) {
                    builder.setPassword(credential);
                }
                server = builder.createIceServer();
            }
            if (server != null) {
                list.add(server);
            }
        }
        // Replaces the whole list, so servers from an earlier call never remain.
        this.engine.iceServers = list;
        Log.i("RtcEngine", "iceServers applied: " + list.size());
    }

    /**
     * Cancels the old job, records the start time in lastRingTime, then launches
     * RingTimeoutCoroutine on the shared scope.
     */
    public final void startRingTimeout() {
        Job timeoutJob = this.ringTimeoutJob;
        if (timeoutJob != null) {
            timeoutJob.cancel(null);
        }
        this.lastRingTime = System.currentTimeMillis();
        RingTimeoutCoroutine ringTimeoutCoroutine = new RingTimeoutCoroutine(this, null);
        this.ringTimeoutJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ringTimeoutCoroutine);
    }
}
