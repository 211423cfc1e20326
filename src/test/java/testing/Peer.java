/*
 * Plays a second family member on a plain OkHttp WebSocket to the relay. The constructor sends an
 * auth frame and blocks until auth_ok to learn its userId; onMessage, on OkHttp's thread, parses
 * each frame into a queue that next drains on the test thread. While it waits, next idles
 * Robolectric's main looper, so the app under test keeps handling its side of the exchange.
 * connection, addCandidate and sdp let a test build a WebRTC PeerConnection that forwards its ICE
 * candidates as candidate frames and run the offer and answer steps one at a time.
 */
package testing;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import relay.RelayServer;

/** A second family member on a plain WebSocket: it signs in and keeps every frame it receives. */
public final class Peer extends WebSocketListener {
    /**
     * One client is shared by every Peer.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Filled by onMessage on OkHttp's thread and emptied by next on the test thread.
     */
    private final LinkedBlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();
    private final WebSocket socket;
    public final String userId;

    public Peer(RelayServer relay, String familyCode, String name) throws Exception {
        socket = CLIENT.newWebSocket(new Request.Builder().url(relay.url()).build(), this);
        // The device id comes from the name, so peers in one test need different names to get
        // different device ids.
        send(new JSONObject().put("type", "auth").put("familyCode", familyCode).put("deviceId", "peer-" + name).put("name", name));
        // Waits up to ten seconds; frames that arrive before auth_ok are dropped.
        userId = next("auth_ok").getString("userId");
    }

    public void send(JSONObject message) {
        socket.send(message.toString());
    }

    /** The next frame of that type; frames of other types before it are dropped. */
    public JSONObject next(String type) throws Exception {
        // The deadline is checked before each poll, and a poll waits at most 50 ms, so the looper
        // below is idled about every 50 ms even while nothing arrives.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            JSONObject frame = received.poll(50, TimeUnit.MILLISECONDS);
            // Idles the main looper once (the condition holds at once), so the app's queued work
            // runs while this thread waits; without it the app's replies would stall.
            Harness.until("", () -> true);
            // Frames of other types are consumed and lost; optString gives "" for a frame without
            // a type, which never equals a non-empty type.
            if (frame != null && frame.optString("type").equals(type)) {
                return frame;
            }
        }
        throw new AssertionError("no " + type + " frame");
    }

    /** A raw call connection (microphone, and camera for video) that sends its ICE candidates to {@code to}. */
    public PeerConnection connection(boolean video, String to, String callId) {
        PeerConnectionFactory f = PeerConnectionFactory.builder().createPeerConnectionFactory();
        // An empty ICE server list. The observer is a dynamic proxy, so only onIceCandidate needs
        // code and every other callback is ignored.
        PeerConnection pc = f.createPeerConnection(new PeerConnection.RTCConfiguration(List.of()), (PeerConnection.Observer) Proxy.newProxyInstance(
                Peer.class.getClassLoader(), new Class<?>[] {PeerConnection.Observer.class}, (p, m, a) -> {
                    if (m.getName().equals("onIceCandidate")) {
                        IceCandidate c = (IceCandidate) a[0];
                        // The candidate is nested with the same field names that addCandidate
                        // reads back from the app's frames.
                        send(new JSONObject().put("type", "candidate").put("to", to).put("callId", callId).put("candidate",
                                new JSONObject().put("candidate", c.sdp).put("sdpMid", c.sdpMid).put("sdpMLineIndex", c.sdpMLineIndex)));
                    }
                    return null;
                }));
        // Tracks are named userId-mic and userId-cam, both in one stream named by the userId.
        pc.addTrack(f.createAudioTrack(userId + "-mic", f.createAudioSource(new MediaConstraints())), List.of(userId));
        if (video) {
            pc.addTrack(f.createVideoTrack(userId + "-cam", f.createVideoSource(false)), List.of(userId));
        }
        return pc;
    }

    /** Adds the app's ICE candidate from the next "candidate" frame to the connection. */
    public void addCandidate(PeerConnection pc) throws Exception {
        // Drops frames up to the next candidate and adds just that one candidate per call.
        JSONObject c = next("candidate").getJSONObject("candidate");
        pc.addIceCandidate(new IceCandidate(c.getString("sdpMid"), c.getInt("sdpMLineIndex"), c.getString("candidate")));
    }

    /** Runs one SDP step on an observer; returns what it created, failing on any error. */
    public static SessionDescription sdp(Consumer<SdpObserver> step) {
        // An array, so the anonymous observer can store the result; made[0] is read right after
        // accept returns, so a step that reports later gives null.
        SessionDescription[] made = new SessionDescription[1];
        step.accept(new SdpObserver() {
            public void onCreateSuccess(SessionDescription d) { made[0] = d; }
            public void onSetSuccess() { }
            // Both failure callbacks throw an AssertionError on whichever thread calls the
            // observer.
            public void onCreateFailure(String e) { throw new AssertionError(e); }
            public void onSetFailure(String e) { throw new AssertionError(e); }
        });
        return made[0];
    }

    public void close() {
        // 1000 is the normal-closure code.
        socket.close(1000, null);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        try {
            // Text that is not JSON throws an AssertionError on OkHttp's thread, not in the test
            // itself.
            received.add(new JSONObject(text));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
