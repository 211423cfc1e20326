package testing;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;

import relay.RelayServer;

/** A second family member on a plain WebSocket: it signs in and keeps every frame it receives. */
public final class Peer extends WebSocketListener {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final LinkedBlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();
    private final WebSocket socket;
    public final String userId;

    public Peer(RelayServer relay, String familyCode, String name) throws Exception {
        socket = CLIENT.newWebSocket(new Request.Builder().url(relay.url()).build(), this);
        send(new JSONObject().put("type", "auth").put("familyCode", familyCode).put("deviceId", "peer-" + name).put("name", name));
        userId = next("auth_ok").getString("userId");
    }

    public void send(JSONObject message) {
        socket.send(message.toString());
    }

    /** The next frame of that type; frames of other types before it are dropped. */
    public JSONObject next(String type) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            JSONObject frame = received.poll(50, TimeUnit.MILLISECONDS);
            Harness.until("", () -> true);
            if (frame != null && frame.optString("type").equals(type)) {
                return frame;
            }
        }
        throw new AssertionError("no " + type + " frame");
    }

    public void close() {
        socket.close(1000, null);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        try {
            received.add(new JSONObject(text));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
