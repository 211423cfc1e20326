package app.call.ui;

import app.call.CallManager;
import app.call.CallUi;
import app.call.RtcEngine;
import app.call.SdpResultObserver;
import app.chat.ChatService;
import app.chat.Instances;
import callbacks.AnswerLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.json.JSONObject;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;

import java.util.ArrayList;
import java.util.Iterator;

public final class CallActionHandler extends Lambda implements Function0 {
    /**
     * Action selector: 0 mute, 1 speaker, 2 video, 3 camera switch, 4 hang up, 5 reject, 6 accept,
     * 7 answer, and any other value only flushes candidates.
     */
    public final int action;
    public final CallManager manager;

    public CallActionHandler(CallManager manager, int action) {
        super(0);
        this.action = action;
        this.manager = manager;
    }

    public final void performAction() {
        try {
            switch (this.action) {
                case 0:
                    // The track is enabled with the old muted value. Example: if muted is false,
                    // the track is disabled and the copy stores true. If muted is true, the track
                    // is enabled again and the copy stores false.
                    boolean muted = ((CallUi) manager.stateFlow.getValue()).muted;
                    MediaStreamTrack audioTrack = manager.engine.audioTrack;
                    if (audioTrack != null) {
                        audioTrack.setEnabled(muted);
                    }
                    // This runs even when there is no audio track, so the UI flag can flip while
                    // no media changes.
                    manager.stateFlow.setValue(CallUi.copy((CallUi) manager.stateFlow.getValue(), null, 0L, null, !muted, false, false, 447));
                    return;
                case 1:
                    RtcEngine engine = manager.engine;
                    // The published value is read back from engine.speakerOn after
                    // configureAudioRoute, not taken from the requested value, so the UI shows
                    // whatever the engine ended up with.
                    engine.configureAudioRoute(!engine.speakerOn);
                    manager.stateFlow.setValue(CallUi.copy((CallUi) manager.stateFlow.getValue(), null, 0L, null, false, false, manager.engine.speakerOn, 255));
                    return;
                case 2:
                    boolean videoOff = ((CallUi) manager.stateFlow.getValue()).videoOff;
                    // This mirrors the mute case: a videoOff of true re-enables the local video
                    // track, and the copy stores the inverted flag.
                    MediaStreamTrack videoTrack = manager.engine.localVideoTrack;
                    if (videoTrack != null) {
                        videoTrack.setEnabled(videoOff);
                    }
                    manager.stateFlow.setValue(CallUi.copy((CallUi) manager.stateFlow.getValue(), null, 0L, null, false, !videoOff, false, 383));
                    return;
                case 3:
                    CameraVideoCapturer cameraVideoCapturer = manager.engine.cameraCapturer;
                    // No capturer exists before capture starts, so switching the camera then does
                    // nothing silently.
                    if (cameraVideoCapturer != null) {
                        cameraVideoCapturer.switchCamera(null);
                        return;
                    }
                    return;
                case 4:
                    // A hangup message goes out only when both the peer id and the call id are
                    // non-blank. endCall below runs in every case, so the local call always ends
                    // even if nothing was signalled.
                    if (!StringsKt.isBlank(manager.peerId) && !StringsKt.isBlank(manager.callId)) {
                        ChatService chatService = Instances.requireChatService();
                        JSONObject hangup = new JSONObject().put("type", "hangup").put("to", manager.peerId).put("callId", manager.callId).put("reason", "hangup");
                        Intrinsics.checkNotNullExpressionValue(hangup, "put(...)");
                        chatService.sendJson(hangup);
                    }
                    // A fixed message is passed to endCall as the end reason.
                    manager.endCall("通话结束");
                    return;
                case 5:
                    manager.rejectCall();
                    return;
                case 6:
                    manager.acceptCall();
                    return;
                case 7:
                    // The call is marked in progress before the queued candidates are applied.
                    manager.inCall = true;
                    ArrayList arrayList = manager.pendingCandidates;
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        IceCandidate candidate = (IceCandidate) it.next();
                        RtcEngine candidateEngine = manager.engine;
                        Intrinsics.checkNotNullParameter(candidate, "candidate");
                        PeerConnection connection = candidateEngine.peerConnection;
                        // A candidate is skipped when there is no peer connection, but the list is
                        // still cleared afterwards, so skipped candidates are lost.
                        if (connection != null) {
                            connection.addIceCandidate(candidate);
                        }
                    }
                    arrayList.clear();
                    RtcEngine rtcEngine = manager.engine;
                    AnswerLambda onAnswer = new AnswerLambda(manager, 2);
                    PeerConnection peerConnection = rtcEngine.peerConnection;
                    // Without a peer connection, no answer is created and onError gets a fixed
                    // not-ready message, if a handler is set.
                    if (peerConnection == null) {
                        Function1 onError = rtcEngine.onError;
                        if (onError != null) {
                            onError.invoke("通话尚未就绪");
                        }
                    } else {
                        // The answer result goes through SdpResultObserver to an AnswerLambda bound to
                        // this CallManager.
                        peerConnection.createAnswer(new SdpResultObserver(onAnswer, rtcEngine, 0), new MediaConstraints());
                    }
                    return;
                // This branch does the same candidate flush as action 7 but creates no answer.
                default:
                    manager.inCall = true;
                    ArrayList arrayList2 = manager.pendingCandidates;
                    Iterator it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        IceCandidate candidate = (IceCandidate) it2.next();
                        RtcEngine candidateEngine = manager.engine;
                        Intrinsics.checkNotNullParameter(candidate, "candidate");
                        PeerConnection connection = candidateEngine.peerConnection;
                        if (connection != null) {
                            connection.addIceCandidate(candidate);
                        }
                    }
                    arrayList2.clear();
                    return;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                performAction();
                return unit;
            case 1:
                performAction();
                return unit;
            case 2:
                performAction();
                return unit;
            case 3:
                performAction();
                return unit;
            case 4:
                performAction();
                return unit;
            case 5:
                performAction();
                return unit;
            case 6:
                performAction();
                return unit;
            case 7:
                performAction();
                return unit;
            default:
                performAction();
                return unit;
        }
    }

    // Rethrows any throwable (e.g. a checked JSONException) unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
