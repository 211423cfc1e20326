/*
 * Runs the call flow end to end under Robolectric: a relay is started, the app's ChatService and
 * CallManager sign in as 妈妈, and a Peer signed into the same family code plays the other side as
 * 爸爸. Each test drives CallManager through startCall or CallActionHandler, then checks two things:
 * the messages the peer receives and the phase and message in CallUi. The relay renames what it
 * forwards, so a sent "call", "answer" or "hangup" arrives as "incoming_call", "call_answer" or
 * "call_hangup". Timers are never waited out; the tests move lastRingTime back or call
 * Harness.advance.
 */
package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Harness.until;
import static testing.Peer.sdp;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;

import java.time.Duration;

import app.call.ui.CallActionHandler;
import app.chat.ChatService;
import app.chat.Identity;
import app.family.ui.FamilyCodeSubmitter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

import relay.RelayServer;
import testing.Harness;
import testing.Peer;

/** Mom's app (ChatService + CallManager) calls and is called by dad, a raw client, through the relay. */
@RunWith(RobolectricTestRunner.class)
public class CallFlowTest {
    private RelayServer relay;
    private Context app;
    private ChatService chat;
    private CallManager cm;
    private Identity me;
    private Peer dad;
    private PeerConnection dadPc;

    @Before
    public void setUp() throws Exception {
        // The steps must run in this order: the relay first, then Harness.install, because it
        // takes the relay, and only then the singletons, which are fetched from the installed
        // context.
        relay = Harness.startRelay();
        Harness.reset();
        app = Harness.install(relay);
        chat = ChatService.companion.getChatService(app);
        cm = CallManager.companion.getCallManager(app);
        // Sign-in completes asynchronously through the relay, so the identity is polled with until
        // before it is read.
        new FamilyCodeSubmitter(chat, 0).invoke("", "妈妈");
        until("mom signed in", () -> chat.identity.getValue() != null);
        me = (Identity) chat.identity.getValue();
        // The peer is created only after sign-in, because it needs the family code that sign-in
        // produced.
        dad = new Peer(relay, me.familyCode, "爸爸");
    }

    @After
    public void tearDown() {
        dad.close();
        Harness.reset();
        relay.shutdown();
    }

    /**
     * Reads callState anew on every call, so each assertion sees the latest CallUi and not a copy
     * taken earlier.
     */
    private CallUi ui() {
        return (CallUi) cm.callState.getValue();
    }

    /**
     * Used for phases that arrive over the relay; a phase set inside the call itself can be
     * asserted directly.
     */
    private void waitFor(CallPhase phase) {
        until(phase.name(), () -> ui().phase == phase);
    }

    /**
     * Builds a message addressed to mom's user id; the tests add the type-specific fields.
     */
    private JSONObject to(String type, String callId) throws Exception {
        return new JSONObject().put("type", type).put("to", me.userId).put("callId", callId);
    }

    /**
     * Mom calls dad, dad answers, and they trade ICE candidates; returns once both ends are CONNECTED.
     * Like the app, dad sends each description before the candidate that setting it gathers.
     */
    private void callDad(boolean video) throws Exception {
        cm.startCall(dad.userId, "爸爸", video);
        // OUTGOING is checked without waiting, so startCall must set it before anything goes over
        // the network.
        assertEquals(CallPhase.OUTGOING, ui().phase);
        // The relay adds from and fromName to the forwarded call, and the call id must match the
        // one CallManager generated.
        JSONObject call = dad.next("incoming_call");
        assertEquals(me.userId, call.getString("from"));
        assertEquals("妈妈", call.getString("fromName"));
        assertEquals(video, call.getBoolean("video"));
        assertEquals(cm.callId, call.getString("callId"));
        dadPc = dad.connection(video, me.userId, cm.callId);
        sdp(o -> dadPc.setRemoteDescription(o, CallManager.fromJson(call.optJSONObject("sdp"))));
        // The candidate is added only after the remote description is set, so dad's side can use
        // it.
        dad.addCandidate(dadPc);
        SessionDescription answer = sdp(o -> dadPc.createAnswer(o, new MediaConstraints()));
        dad.send(to("answer", cm.callId).put("sdp", CallManager.toJson(cm, answer)));
        sdp(o -> dadPc.setLocalDescription(o, answer));
        // Checked right after setLocalDescription: ICE can only be CONNECTED here if mom's
        // candidates were already delivered through the relay.
        assertEquals("mom's ICE candidate reaches dad", PeerConnection.IceConnectionState.CONNECTED, dadPc.iceConnectionState());
        waitFor(CallPhase.CONNECTED);
    }

    @Test
    public void outgoingVoiceAndVideoCallsConnectAndCount() throws Exception {
        callDad(false);
        assertEquals("爸爸", ui().peerName);
        assertNull("a voice call opens no camera", cm.engine.localVideoTrack);
        // Moving the call start back 5000 ms makes the next tick report 5 seconds; Harness.advance
        // of one second only makes that tick run.
        cm.lastRingTime -= 5000;
        Harness.advance(Duration.ofSeconds(1));
        assertEquals(5, ui().seconds);
        dad.send(to("hangup", cm.callId).put("reason", "hangup"));
        waitFor(CallPhase.ENDED);
        assertEquals("通话结束", ui().message);

        // A second call on the same CallManager after the first has ended, here with video, which
        // must open a local camera track.
        callDad(true);
        assertTrue(ui().video);
        assertNotNull(cm.engine.localVideoTrack);
        assertNotNull("dad's camera reaches mom", cm.engine.remoteVideoTrack);
    }

    @Test
    public void controlsChangeTheMediaAndHangUpEndsTheCall() throws Exception {
        callDad(true);
        AudioManager audio = app.getSystemService(AudioManager.class);
        // CallActionHandler variants here: 0 mutes, 1 toggles the speaker (on before, off after),
        // 2 turns the camera off, 3 switches from the front camera, 4 hangs up.
        new CallActionHandler(cm, 0).invoke();
        assertFalse(cm.engine.audioTrack.enabled());
        assertTrue(ui().muted);
        assertTrue(audio.isSpeakerphoneOn());
        new CallActionHandler(cm, 1).invoke();
        assertFalse(audio.isSpeakerphoneOn());
        assertFalse(ui().speakerOn);
        new CallActionHandler(cm, 2).invoke();
        assertFalse(cm.engine.localVideoTrack.enabled());
        assertTrue(ui().videoOff);
        new CallActionHandler(cm, 3).invoke();
        assertFalse(cm.engine.cameraCapturer.isFrontFacing());

        // Saved before hanging up so the hangup message can be matched to the call that was ended.
        String callId = cm.callId;
        new CallActionHandler(cm, 4).invoke();
        JSONObject hangup = dad.next("call_hangup");
        assertEquals(callId, hangup.getString("callId"));
        assertEquals("hangup", hangup.getString("reason"));
        assertEquals(CallPhase.ENDED, ui().phase);
        // Hanging up releases the peer connection at once, while the phase stays ENDED until about
        // two seconds pass, then returns to IDLE.
        assertNull("the engine is released", cm.engine.peerConnection);
        Harness.advance(Duration.ofSeconds(2));
        assertEquals(CallPhase.IDLE, ui().phase);
    }

    @Test
    public void incomingCallsRingAndAreAcceptedOrRejected() throws Exception {
        dadPc = dad.connection(true, me.userId, "C_dad00001");
        SessionDescription offer = sdp(o -> dadPc.createOffer(o, new MediaConstraints()));
        // Dad sends the offer before setting it locally, so his first candidate reaches mom while
        // she is still ringing; it is held in pendingCandidates (one entry) until she answers.
        dad.send(to("call", "C_dad00001").put("video", true).put("sdp", CallManager.toJson(cm, offer)));
        sdp(o -> dadPc.setLocalDescription(o, offer));
        waitFor(CallPhase.INCOMING);
        assertEquals("爸爸", ui().peerName);
        assertTrue(ui().video);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Notification 20 is posted while ringing and must be gone once the call connects.
        assertNotNull("rings in the background", shadowOf(notifications).getNotification(20));
        until("dad's candidate waits", () -> cm.pendingCandidates.size() == 1);

        // Variant 6 accepts the call: mom answers, and dad receives call_answer with the same call
        // id.
        new CallActionHandler(cm, 6).invoke();
        JSONObject answer = dad.next("call_answer");
        assertEquals("C_dad00001", answer.getString("callId"));
        sdp(o -> dadPc.setRemoteDescription(o, CallManager.fromJson(answer.optJSONObject("sdp"))));
        dad.addCandidate(dadPc);
        assertEquals(PeerConnection.IceConnectionState.CONNECTED, dadPc.iceConnectionState());
        waitFor(CallPhase.CONNECTED);
        assertNull(shadowOf(notifications).getNotification(20));
        new CallActionHandler(cm, 4).invoke();
        dad.next("call_hangup");
        Harness.advance(Duration.ofSeconds(2));

        // The old offer is reused; for this case only the phase matters, not the media. Variant 5
        // rejects the call with reason busy and shows 已拒绝.
        dad.send(to("call", "C_dad00002").put("video", false).put("sdp", CallManager.toJson(cm, offer)));
        waitFor(CallPhase.INCOMING);
        new CallActionHandler(cm, 5).invoke();
        JSONObject busy = dad.next("call_hangup");
        assertEquals("C_dad00002", busy.getString("callId"));
        assertEquals("busy", busy.getString("reason"));
        assertEquals(CallPhase.ENDED, ui().phase);
        assertEquals("已拒绝", ui().message);
    }

    @Test
    public void callsThatDoNotConnectEnd() throws Exception {
        cm.startCall(dad.userId, "爸爸", false);
        dad.next("incoming_call");
        // Pushing the ring start back 46 seconds makes the next tick treat the call as unanswered:
        // the call ends and dad receives a timeout hangup.
        cm.lastRingTime -= 46_000;
        Harness.advance(Duration.ofSeconds(1));
        assertEquals(CallPhase.ENDED, ui().phase);
        assertEquals("通话结束", ui().message);
        assertEquals("nobody answered", "timeout", dad.next("call_hangup").getString("reason"));

        cm.startCall(dad.userId, "爸爸", false);
        dad.next("incoming_call");
        // A busy reply from the callee ends the call with the same 已拒绝 text as a local reject.
        dad.send(to("busy", cm.callId));
        waitFor(CallPhase.ENDED);
        assertEquals("已拒绝", ui().message);

        // No client has the id u404, so the call ends with 对方不在线 without ever ringing.
        cm.startCall("u404", "谁", false);
        waitFor(CallPhase.ENDED);
        assertEquals("对方不在线", ui().message);

        cm.startCall(dad.userId, "爸爸", false);
        dad.next("incoming_call");
        // The garbled answer SDP still moves the call to CONNECTING, but media never connects, so
        // 31 seconds later the call ends with 连接失败 and a timeout hangup.
        dad.send(to("answer", cm.callId).put("sdp", new JSONObject().put("type", "answer").put("sdp", "garbled")));
        waitFor(CallPhase.CONNECTING);
        Harness.advance(Duration.ofSeconds(31));
        assertEquals(CallPhase.ENDED, ui().phase);
        assertEquals("连接失败", ui().message);
        assertEquals("timeout", dad.next("call_hangup").getString("reason"));
    }

    @Test
    public void aSecondCallerHearsBusy() throws Exception {
        callDad(false);
        String callId = cm.callId;
        Peer grandma = new Peer(relay, me.familyCode, "奶奶");
        // A second caller during a connected call gets call_hangup with reason busy for her own
        // call id, and the running call keeps its phase and id.
        grandma.send(to("call", "C_nana0001").put("video", false).put("sdp", new JSONObject().put("type", "offer").put("sdp", "v=0")));
        JSONObject busy = grandma.next("call_hangup");
        grandma.close();
        assertEquals("C_nana0001", busy.getString("callId"));
        assertEquals("busy", busy.getString("reason"));
        assertEquals(CallPhase.CONNECTED, ui().phase);
        assertEquals(callId, ui().callId);
    }

    @Test
    public void iceTroubleIsShownAndFailureEndsTheCall() throws Exception {
        callDad(false);
        // The observer is fed ICE states directly: DISCONNECTED only sets a notice and keeps the
        // call up, while FAILED ends the call and also puts the TURN hint in ChatService's error.
        RtcPeerObserver ice = new RtcPeerObserver(cm.engine);
        ice.onIceConnectionChange(PeerConnection.IceConnectionState.DISCONNECTED);
        assertEquals(CallPhase.CONNECTED, ui().phase);
        assertEquals("网络波动，正在恢复…", ui().message);
        ice.onIceConnectionChange(PeerConnection.IceConnectionState.FAILED);
        assertEquals(CallPhase.ENDED, ui().phase);
        assertEquals("连接失败", ui().message);
        assertEquals("连接失败，请检查网络或 TURN 配置", chat.error.getValue());
    }
}
