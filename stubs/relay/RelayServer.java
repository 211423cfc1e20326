/*
 * Stand-in for the family relay server the app connects to (default wss://relay.example/ws).
 * A small WebSocket server on Java-WebSocket, listening on 127.0.0.1, that keeps families,
 * users, tokens, presence, the message history with read receipts, and routes call signalling
 * between family members by "to".
 */
package relay;

import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * begin runs the server on its own thread and blocks on a latch that is released by onStart or by
 * an onError that has no connection, so a bind failure comes back as an exception from begin.
 * onMessage and onClose are synchronized, so only one message or close at a time changes the maps
 * of families, tokens and signed-in connections. Each message is parsed and dispatched by its
 * type, and every type except auth is refused until the connection has signed in. auth either
 * resumes a user by token or finds or creates a family and a per-device user. It then replies with
 * the member list, the full history and the ICE servers, and broadcasts presence, which is sent
 * again whenever a signed-in connection closes.
 */
public class RelayServer extends WebSocketServer {
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private static final class Family {
        final String code;
        final Map<String, User> usersByDevice = new LinkedHashMap<>();
        final List<JSONObject> history = new ArrayList<>();

        Family(String code) {
            this.code = code;
        }
    }

    private static final class User {
        final Family family;
        final String id;
        final String token;
        String name;
        final Set<WebSocket> connections = new LinkedHashSet<>();

        User(Family family, String id, String token, String name) {
            this.family = family;
            this.id = id;
            this.token = token;
            this.name = name;
        }

        boolean online() {
            for (WebSocket conn : connections) {
                if (conn.isOpen()) {
                    return true;
                }
            }
            return false;
        }
    }

    private final Map<String, Family> families = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<WebSocket, User> signedIn = new HashMap<>();
    private final String iceServersJson;
    private final SecureRandom random = new SecureRandom();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;
    private Thread thread;
    private int nextUser = 1;

    /** Listens on 127.0.0.1:port (0 = any free port); ICE servers from -Drelay.iceServers. */
    public RelayServer(int port) {
        this(port, System.getProperty("relay.iceServers", "[]"));
    }

    /** iceServersJson: a JSON array such as [{"urls":["stun:host:3478"]}], passed in auth_ok. */
    public RelayServer(int port, String iceServersJson) {
        super(new InetSocketAddress("127.0.0.1", port));
        String json = iceServersJson == null || iceServersJson.isBlank() ? "[]" : iceServersJson;
        try {
            new JSONArray(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("relay.iceServers is not a JSON array: " + json, e);
        }
        this.iceServersJson = json;
        setReuseAddr(true);
    }

    /** Starts the server and waits until it is listening. */
    public void begin() {
        thread = new Thread(this, "relay-server");
        thread.start();
        try {
            if (!started.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("relay did not start in time");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        if (startError != null) {
            throw new IllegalStateException("relay could not start", startError);
        }
    }

    public int port() {
        return getPort();
    }

    public String url() {
        return "ws://127.0.0.1:" + port() + "/ws";
    }

    /** Closes every connection and stops the server; returns once the port is released. */
    public void shutdown() {
        try {
            stop(1000);
            if (thread != null) {
                thread.join(5000);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            startError = ex;
            started.countDown();
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        User user = signedIn.remove(conn);
        if (user != null) {
            user.connections.remove(conn);
            try {
                broadcastPresence(user.family);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String text) {
        try {
            handle(conn, text);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(WebSocket conn, String text) throws JSONException {
        JSONObject msg;
        try {
            msg = new JSONObject(text);
        } catch (JSONException e) {
            send(conn, error("消息格式错误"));
            return;
        }
        String type = msg.optString("type");
        if (type.isEmpty()) {
            send(conn, error("缺少消息类型"));
            return;
        }
        if (type.equals("auth")) {
            auth(conn, msg);
            return;
        }
        User user = signedIn.get(conn);
        if (user == null) {
            send(conn, error("请先登录"));
            return;
        }
        switch (type) {
            case "message" -> message(conn, user, msg);
            case "read" -> read(conn, user, msg);
            case "call" -> route(conn, user, msg, "incoming_call", null);
            case "answer" -> route(conn, user, msg, "call_answer", null);
            case "candidate" -> route(conn, user, msg, "candidate", null);
            case "hangup" -> route(conn, user, msg, "call_hangup", null);
            case "busy" -> route(conn, user, msg, "call_hangup", "busy");
            default -> send(conn, error("未知的消息类型"));
        }
    }

    private void auth(WebSocket conn, JSONObject msg) throws JSONException {
        String token = msg.optString("token").trim();
        User user;
        boolean created = false;
        if (!token.isEmpty()) {
            user = usersByToken.get(token);
            if (user == null) {
                send(conn, new JSONObject().put("type", "auth_error").put("reason", "登录已失效，请重新加入"));
                return;
            }
        } else {
            String deviceId = msg.optString("deviceId").trim();
            if (deviceId.isEmpty()) {
                send(conn, new JSONObject().put("type", "auth_error").put("reason", "缺少设备标识"));
                return;
            }
            String code = msg.optString("familyCode").trim().toUpperCase(Locale.ROOT);
            Family family;
            if (code.isEmpty()) {
                family = new Family(newFamilyCode());
                families.put(family.code, family);
                created = true;
            } else {
                family = families.get(code);
                if (family == null) {
                    send(conn, new JSONObject().put("type", "auth_error").put("reason", "家庭码不存在"));
                    return;
                }
            }
            String name = msg.optString("name").trim();
            user = family.usersByDevice.get(deviceId);
            if (user == null) {
                String fallback = "成员" + deviceId.substring(0, Math.min(4, deviceId.length()));
                user = new User(family, "u" + nextUser++, UUID.randomUUID().toString(), name.isEmpty() ? fallback : name);
                family.usersByDevice.put(deviceId, user);
                usersByToken.put(user.token, user);
            } else if (!name.isEmpty()) {
                user.name = name;
            }
        }
        User previous = signedIn.put(conn, user);
        if (previous != null && previous != user) {
            previous.connections.remove(conn);
            broadcastPresence(previous.family);
        }
        user.connections.add(conn);
        Family family = user.family;
        send(conn, new JSONObject()
                .put("type", "auth_ok")
                .put("token", user.token)
                .put("familyCode", family.code)
                .put("userId", user.id)
                .put("name", user.name)
                .put("created", created)
                .put("members", members(family))
                .put("messages", new JSONArray(family.history))
                .put("iceServers", new JSONArray(iceServersJson)));
        broadcastPresence(family);
    }

    private void message(WebSocket conn, User user, JSONObject msg) throws JSONException {
        String text = msg.optString("text").trim();
        if (text.isEmpty()) {
            send(conn, error("消息内容为空"));
            return;
        }
        JSONObject stored = new JSONObject()
                .put("id", UUID.randomUUID().toString())
                .put("from", user.id)
                .put("fromName", user.name)
                .put("text", text)
                .put("ts", System.currentTimeMillis())
                .put("readBy", new JSONArray());
        user.family.history.add(stored);
        broadcast(user.family, new JSONObject().put("type", "message").put("message", stored));
    }

    private void read(WebSocket conn, User user, JSONObject msg) throws JSONException {
        String messageId = msg.optString("messageId");
        for (JSONObject stored : user.family.history) {
            if (stored.optString("id").equals(messageId)) {
                JSONArray readBy = stored.getJSONArray("readBy");
                boolean present = false;
                for (int i = 0; i < readBy.length(); i++) {
                    present |= readBy.optString(i).equals(user.id);
                }
                if (!present) {
                    readBy.put(user.id);
                }
                broadcast(user.family, new JSONObject().put("type", "read_ack").put("messageId", messageId).put("by", user.id));
                return;
            }
        }
        send(conn, error("消息不存在"));
    }

    /**
     * Forwards a call message to the member named by "to", as outType with from and fromName
     * added. A call, answer or candidate to a member with no open connection answers call_failed;
     * a hangup or busy to such a member is dropped, since the call is over anyway.
     */
    private void route(WebSocket conn, User user, JSONObject msg, String outType, String reason) throws JSONException {
        User target = null;
        String to = msg.optString("to");
        for (User member : user.family.usersByDevice.values()) {
            if (member.id.equals(to)) {
                target = member;
            }
        }
        if (target == null || !target.online()) {
            if (!outType.equals("call_hangup")) {
                send(conn, new JSONObject().put("type", "call_failed").put("callId", msg.optString("callId")).put("reason", "对方不在线"));
            }
            return;
        }
        JSONObject out = new JSONObject(msg.toString())
                .put("type", outType)
                .put("from", user.id)
                .put("fromName", user.name);
        out.remove("to");
        if (reason != null) {
            out.put("reason", reason);
        }
        for (WebSocket targetConn : target.connections) {
            send(targetConn, out);
        }
    }

    private String newFamilyCode() {
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            }
            if (!families.containsKey(code.toString())) {
                return code.toString();
            }
        }
    }

    private static JSONArray members(Family family) throws JSONException {
        JSONArray array = new JSONArray();
        for (User user : family.usersByDevice.values()) {
            array.put(new JSONObject().put("id", user.id).put("name", user.name).put("online", user.online()));
        }
        return array;
    }

    private void broadcastPresence(Family family) throws JSONException {
        broadcast(family, new JSONObject().put("type", "presence").put("members", members(family)));
    }

    private void broadcast(Family family, JSONObject msg) {
        for (User user : family.usersByDevice.values()) {
            for (WebSocket conn : user.connections) {
                send(conn, msg);
            }
        }
    }

    private static JSONObject error(String reason) throws JSONException {
        return new JSONObject().put("type", "error").put("reason", reason);
    }

    private static void send(WebSocket conn, JSONObject msg) {
        if (conn.isOpen()) {
            conn.send(msg.toString());
        }
    }
}
