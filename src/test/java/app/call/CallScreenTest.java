/*
 * Robolectric tests that run a full incoming call against a relay server. setUp starts and
 * installs the relay, signs mom in through the join flow and connects dad as a raw Peer in her
 * family. dadCalls builds a WebRTC offer on dad's side, sends it as a "call" message and waits
 * until CallManager's state reaches INCOMING. ringInTheBackground does the same with MainActivity
 * paused and the keyguard locked, then opens IncomingCallActivity from the notification's saved
 * intent. Each test answers, rejects or lets dad give up, then checks the call phase, the
 * signalling dad receives and what the screens show; Harness.reset runs both before the activity
 * is built and in tearDown.
 */
package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Harness.until;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.chat.ChatService;
import app.chat.Identity;
import app.family.ui.FamilyCodeSubmitter;
import app.family.ui.LogoutHandler;

import com.pelvirel.familytalk.MainActivity;
import com.pelvirel.familytalk.webrtc.IncomingCallActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;

import relay.RelayServer;
import testing.Harness;
import testing.Peer;
import testing.Screen;

/** Dad (a raw client) calls mom's app; mom answers in the app, or from the incoming-call screen. */
@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {
    /**
     * Used both for system-service shadows (keyguard, notifications, vibrator) and to read which
     * activity was started next.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private RelayServer relay;
    private ActivityController<MainActivity> main;
    private CallManager cm;
    private Identity me;
    private Peer dad;
    /**
     * Counts calls within one test so each gets a distinct id: the first is "C_dad1" and the
     * second "C_dad2", as when a test rings twice.
     */
    private int calls;

    @Before
    public void setUp() throws Exception {
        relay = Harness.startRelay();
        Harness.install(relay);
        Harness.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ChatService chat = ChatService.instance;
        cm = CallManager.instance;
        // An empty family code with a name creates a new family; the wait below holds until the
        // service publishes the signed-in identity.
        new FamilyCodeSubmitter(chat, 0).invoke("", "妈妈");
        until("mom signed in", () -> chat.identity.getValue() != null);
        // The identity is read right after this call and used for dad's family code, so with
        // argument 0 mom stays signed in.
        new LogoutHandler(chat, 0).invoke();
        me = (Identity) chat.identity.getValue();
        // Dad joins mom's family over the relay as a raw client named 爸爸, with no app of his own.
        dad = new Peer(relay, me.familyCode, "爸爸");
    }

    @After
    public void tearDown() {
        // Dad's socket is closed before the harness reset and relay shutdown.
        dad.close();
        Harness.reset();
        relay.shutdown();
    }

    private CallPhase phase() {
        // callState holds an untyped value, so the cast to CallUi is needed before reading its
        // phase.
        return ((CallUi) cm.callState.getValue()).phase;
    }

    /** Dad calls mom with an offer from a raw connection, then sends his ICE candidate; returns the call id once mom rings. */
    private String dadCalls(boolean video) throws Exception {
        // Pre-increment, so the first call in a test is numbered 1, not 0.
        String callId = "C_dad" + ++calls;
        PeerConnection pc = dad.connection(video, me.userId, callId);
        // Peer.sdp turns the callback-based createOffer into a returned description, so the offer
        // can be sent and applied in order.
        SessionDescription offer = Peer.sdp(o -> pc.createOffer(o, new MediaConstraints()));
        // The call message carries the video flag and the offer serialized by CallManager.toJson,
        // addressed to mom's userId.
        dad.send(new JSONObject().put("type", "call").put("to", me.userId).put("callId", callId).put("video", video)
                .put("sdp", CallManager.toJson(cm, offer)));
        Peer.sdp(o -> pc.setLocalDescription(o, offer));
        // The message travels through the relay asynchronously, so the test polls for the INCOMING
        // phase instead of asserting it at once.
        until("mom rings", () -> phase() == CallPhase.INCOMING);
        return callId;
    }

    /** With mom's app in the background and the phone locked, dad's call posts notification 20; it opens the incoming-call screen. */
    private ActivityController<IncomingCallActivity> ringInTheBackground(boolean video) throws Exception {
        // Pausing MainActivity is what makes the chat service report that it is not in the
        // foreground, as asserted two lines below.
        main.pause();
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        assertFalse(ChatService.instance.inForeground);
        dadCalls(video);
        NotificationManager notes = app.getSystemService(NotificationManager.class);
        // The incoming-call notification is looked up by its fixed id, 20; the rejection test
        // later checks that the same id is gone.
        Notification note = shadowOf(notes).getNotification(20);
        assertNotNull("incoming-call notification", note);
        assertNotNull(notes.getNotificationChannel(note.getChannelId()));
        assertEquals("来电", notes.getNotificationChannel(note.getChannelId()).getName());
        // The notification's content intent is replayed to build IncomingCallActivity, just as a
        // tap on the notification would.
        Intent open = shadowOf(note.contentIntent).getSavedIntent();
        ActivityController<IncomingCallActivity> incoming = Robolectric.buildActivity(IncomingCallActivity.class, open).setup();
        Screen screen = new Screen(incoming.get());
        // The list of shown texts is the failure message, so a failed check prints what the screen
        // actually showed.
        assertTrue(screen.texts().toString(), screen.shows("爸爸"));
        assertTrue(screen.shows(video ? "视频通话来电" : "语音通话来电"));
        assertTrue("rings", shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        return incoming;
    }

    /**
     * Walks the view tree depth-first in child order, so list positions follow layout order. A
     * SurfaceViewRenderer is added without searching inside it.
     */
    private static List<SurfaceViewRenderer> renderers(View view, List<SurfaceViewRenderer> out) {
        if (view instanceof SurfaceViewRenderer) {
            out.add((SurfaceViewRenderer) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                renderers(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void answerInTheAppCountAndHangUp() throws Exception {
        Screen screen = new Screen(main.get());
        // The app stays in the foreground here, so the call rings in the app rather than through a
        // notification.
        String callId = dadCalls(false);
        assertTrue(screen.texts().toString(), screen.shows("爸爸"));
        assertTrue(screen.shows("语音通话来电"));
        assertNotNull(screen.find("拒绝"));
        screen.click("接听");
        assertEquals(callId, dad.next("call_answer").getString("callId"));
        until("connected", () -> phase() == CallPhase.CONNECTED);
        // Moving lastRingTime back by 65 000 ms gives an elapsed time of 65 s, which the timer is
        // expected to show as 01:05 once the one-second advance refreshes it.
        cm.lastRingTime -= 65_000;
        Harness.advance(Duration.ofSeconds(1));
        assertTrue(screen.texts().toString(), screen.shows("爸爸") && screen.shows("01:05"));
        // A voice call must have neither the switch-camera control nor any video renderer.
        assertTrue("a voice call has no camera controls", !screen.shows("切换摄像头") && renderers(screen.root(), new ArrayList<>()).isEmpty());

        screen.click("静音");
        assertTrue(((CallUi) cm.callState.getValue()).muted);
        assertTrue(screen.shows("取消静音"));
        // The speaker button is expected to start on, so the first click turns it off and the
        // label changes to 打开免提.
        screen.click("关闭免提");
        assertTrue(screen.shows("打开免提"));

        screen.click("挂断");
        // Hanging up sends dad a call_hangup with reason "hangup"; the screen first shows 通话已结束,
        // and the phase goes back to IDLE only after two seconds pass.
        assertEquals("hangup", dad.next("call_hangup").getString("reason"));
        assertTrue(screen.shows("通话已结束"));
        Harness.advance(Duration.ofSeconds(2));
        assertEquals(CallPhase.IDLE, phase());
        assertNull(screen.find("挂断"));
        assertTrue("back to the chat", screen.shows("已连接"));
    }

    @Test
    public void acceptFromTheIncomingScreenOpensTheCall() throws Exception {
        // A video call is rung in the background this time, so the answer comes from the
        // incoming-call screen.
        ActivityController<IncomingCallActivity> incoming = ringInTheBackground(true);
        new Screen(incoming.get()).click("接听");
        assertTrue(incoming.get().isFinishing());
        assertFalse("ringing stops", shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        // Answering finishes the incoming screen, stops the vibration and hands the call to
        // MainActivity through a started intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        // The started intent is delivered to the existing paused MainActivity and then resumed,
        // rather than to a fresh activity.
        main.newIntent(started).resume();
        until("connected", () -> phase() == CallPhase.CONNECTED);
        Screen screen = new Screen(main.get());
        assertTrue(screen.texts().toString(), screen.shows("爸爸") && screen.shows("00:00") && screen.shows("切换摄像头"));
        List<SurfaceViewRenderer> views = renderers(screen.root(), new ArrayList<>());
        // Exactly two renderers: the first in layout order is the remote video, the second the
        // mirrored local preview.
        assertEquals(2, views.size());
        assertSame("remote video fills the screen", views.get(0), cm.engine.remoteRenderer);
        assertSame("local preview", views.get(1), cm.engine.localRenderer);
        assertTrue(views.get(1).isMirror());
        screen.click("关闭视频");
        // Turning video off disables the local track instead of removing it, and the button label
        // flips to 开启视频.
        assertFalse(cm.engine.localVideoTrack.enabled());
        assertTrue(screen.shows("开启视频"));
    }

    @Test
    public void rejectFromTheIncomingScreenDeclines() throws Exception {
        ActivityController<IncomingCallActivity> incoming = ringInTheBackground(false);
        // Dad gives up before mom answers, using her current cm.callId; the incoming screen must
        // then close on its own.
        dad.send(new JSONObject().put("type", "hangup").put("to", me.userId).put("callId", cm.callId).put("reason", "hangup"));
        until("the screen closes when dad gives up", () -> incoming.get().isFinishing());
        // Two seconds let the ended call return to IDLE before the second ring, as in the hang-up
        // test.
        Harness.advance(Duration.ofSeconds(2));

        ActivityController<IncomingCallActivity> again = ringInTheBackground(false);
        new Screen(again.get()).click("拒绝");
        // Rejecting sends reason "busy", not "hangup"; right after that the phase is ENDED and
        // notification 20 has been removed.
        assertEquals("busy", dad.next("call_hangup").getString("reason"));
        assertTrue(again.get().isFinishing());
        assertEquals(CallPhase.ENDED, phase());
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(20));
    }
}
