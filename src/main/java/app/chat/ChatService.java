/*
 * Central chat state holder. It restores identity and cached messages from preferences, opens a
 * WebSocket relay connection, sends JSON messages and exposes state through cells. Each
 * MutableStateFlow is written here and paired with a StateFlow view that observers read. Only one
 * SocketClient is held at a time: connect replaces it, and send and authenticate use whichever
 * socket is current. Messages are persisted as JSON in the same shape that parseMessage reads.
 */
package app.chat;

import android.content.Context;
import android.content.SharedPreferences;

import app.family.ui.ServerMessageHandler;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.WebSocket;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChatService {
    /**
     * Shared instance slot; volatile, so a write is seen by all threads.
     */
    public static volatile ChatService instance;

    public static final Instances companion = new Instances(10, 0);

    public volatile boolean inForeground;

    /**
     * Current connection; null until connect runs, and replaced after the old one is closed on
     * each connect.
     */
    public SocketClient socket;

    /**
     * Set to null once authenticate has passed its message to send.
     */
    public Pair pendingAuth;

    public Job reconnectJob;

    public final PrefsStore prefsStore;

    public final CoroutineScope scope;

    public final MutableStateFlow identityState;

    public final StateFlow identity;

    public final MutableStateFlow membersState;

    public final StateFlow members;

    public final MutableStateFlow messagesState;

    public final StateFlow messages;

    public final MutableStateFlow connectedState;

    public final StateFlow connected;

    public final MutableStateFlow noticeState;

    public final StateFlow notice;

    public final MutableStateFlow errorState;

    public final StateFlow error;

    public final MutableStateFlow sessionState;

    public final StateFlow session;

    public final MutableSharedFlow eventSource;

    public final SharedFlow events;

    public List iceServers;

    public ChatService(Context context) {
        this.prefsStore = new PrefsStore(context);
        CompletableJob job = JobKt.Job(null);
        // Coroutine scope on the main looper's immediate dispatcher, tied to a fresh root job.
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()));
        SharedPreferences sharedPreferences = this.prefsStore.prefs;
        String storedToken = sharedPreferences.getString("token", "");
        Identity savedIdentity;
        // Identity is restored only when a non-blank token is stored; otherwise the identity cell
        // starts as null.
        if (StringsKt.isBlank(storedToken == null ? "" : storedToken)) {
            savedIdentity = null;
        } else {
            String userId = sharedPreferences.getString("my_id", "");
            String name = sharedPreferences.getString("my_name", "");
            String familyCode = sharedPreferences.getString("family_code", "");
            String token = sharedPreferences.getString("token", "");
            savedIdentity = new Identity(userId == null ? "" : userId, name == null ? "" : name,
                    familyCode == null ? "" : familyCode, token != null ? token : "");
        }
        this.identityState = StateFlowKt.MutableStateFlow(savedIdentity);
        this.identity = FlowKt.asStateFlow(this.identityState);
        // One shared empty list seeds members, messages and iceServers.
        List emptyList = CollectionsKt.emptyList();
        this.membersState = StateFlowKt.MutableStateFlow(emptyList);
        this.members = FlowKt.asStateFlow(this.membersState);
        this.messagesState = StateFlowKt.MutableStateFlow(emptyList);
        this.messages = FlowKt.asStateFlow(this.messagesState);
        this.connectedState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.connected = FlowKt.asStateFlow(this.connectedState);
        this.noticeState = StateFlowKt.MutableStateFlow(null);
        this.notice = FlowKt.asStateFlow(this.noticeState);
        this.errorState = StateFlowKt.MutableStateFlow(null);
        this.error = FlowKt.asStateFlow(this.errorState);
        this.sessionState = StateFlowKt.MutableStateFlow(null);
        this.session = FlowKt.asStateFlow(this.sessionState);
        this.eventSource = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
        this.events = FlowKt.asSharedFlow(this.eventSource);
        this.iceServers = emptyList;
        // restore cached messages; an unreadable cache counts as empty
        Object parsed;
        try {
            String cached = sharedPreferences.getString("messages_cache", "[]");
            parsed = new JSONArray(cached != null ? cached : "[]");
        } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
        }
        // The cast holds because a failure value is swapped for a new empty JSONArray before it.
        this.messagesState.setValue(parseMessages((JSONArray) (parsed instanceof Result.Failure ? new JSONArray() : parsed)));
    }

    /**
     * Walks indices 0 to length-1 and skips entries that are not JSON objects. Missing keys come
     * back as empty strings or false, so [{"id":"a"}, 5] yields one Member with id a, an empty
     * name and online false.
     */
    public static ArrayList parseMembers(JSONArray array) {
        IntRange range = RangesKt.until(0, array.length());
        ArrayList list = new ArrayList<>();
        IntIterator iterator = range.iterator();
        while (iterator.hasNext()) {
            JSONObject object = array.optJSONObject(iterator.nextInt());
            Member member;
            if (object == null) {
                member = null;
            } else {
                String id = object.optString("id");
                Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                String name = object.optString("name");
                Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
                boolean online = object.optBoolean("online");
                member = new Member(id, name, online);
            }
            if (member != null) {
                list.add(member);
            }
        }
        return list;
    }

    /**
     * Same walk as parseMembers; each object goes to parseMessage and non-object entries are
     * dropped.
     */
    public static ArrayList parseMessages(JSONArray array) {
        IntRange range = RangesKt.until(0, array.length());
        ArrayList list = new ArrayList<>();
        IntIterator iterator = range.iterator();
        while (iterator.hasNext()) {
            JSONObject object = array.optJSONObject(iterator.nextInt());
            ChatMessage message;
            if (object == null) {
                message = null;
            } else {
                message = parseMessage(object);
            }
            if (message != null) {
                list.add(message);
            }
        }
        return list;
    }

    /**
     * A missing readBy gives an empty list, a missing ts gives 0 and missing string keys give
     * empty strings. readBy entries are read with optString, so non-string items become text.
     */
    public static ChatMessage parseMessage(JSONObject jsonObject) {
        List readBy;
        JSONArray readByArray = jsonObject.optJSONArray("readBy");
        if (readByArray == null) {
            readBy = CollectionsKt.emptyList();
        } else {
            IntRange range = RangesKt.until(0, readByArray.length());
            // Sized up front from the range length.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            IntIterator iterator = range.iterator();
            while (iterator.hasNext()) {
                arrayList.add(readByArray.optString(iterator.nextInt()));
            }
            readBy = arrayList;
        }
        String id = jsonObject.optString("id");
        Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
        String from = jsonObject.optString("from");
        Intrinsics.checkNotNullExpressionValue(from, "optString(...)");
        String fromName = jsonObject.optString("fromName");
        Intrinsics.checkNotNullExpressionValue(fromName, "optString(...)");
        String text = jsonObject.optString("text");
        Intrinsics.checkNotNullExpressionValue(text, "optString(...)");
        return new ChatMessage(id, from, fromName, text, jsonObject.optLong("ts"), readBy);
    }

    /**
     * Writes the same keys that parseMessage reads, so a save and reload keeps every field.
     * apply() updates memory at once and writes to disk in the background.
     */
    public final void saveMessagesCache(List list) {
        try {
            JSONArray array = new JSONArray();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ChatMessage chatMessage = (ChatMessage) it.next();
                array.put(new JSONObject().put("id", chatMessage.messageId).put("from", chatMessage.fromId).put("fromName", chatMessage.fromName).put("text", chatMessage.text).put("ts", chatMessage.timestamp).put("readBy", new JSONArray(chatMessage.readBy)));
            }
            String json = array.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            this.prefsStore.prefs.edit().putString("messages_cache", json).apply();
        } catch (Throwable e) {
            // JSON errors are checked exceptions; rethrow passes them on unwrapped.
            throw rethrow(e);
        }
    }

    /**
     * Opens a fresh relay connection to the stored server URL, or to the built-in default when the
     * stored value is blank after trimming.
     */
    public final void connect() {
        SharedPreferences sharedPreferences = this.prefsStore.prefs;
        String url = "wss://relay.example/ws";
        String stored = sharedPreferences.getString("server_url", "wss://relay.example/ws");
        String trimmed = StringsKt.trim(stored == null ? "wss://relay.example/ws" : stored).toString();
        if (!StringsKt.isBlank(trimmed)) {
            url = trimmed;
        }
        if (!StringsKt.startsWith(url, "ws://", false) && !StringsKt.startsWith(url, "wss://", false)) {
            url = "ws://".concat(url);
        }
        SocketClient current = this.socket;
        if (current != null) {
            current.close();
        }
        SocketClient client = new SocketClient(url, new ServerMessageHandler(this, 3), new ServerMessageHandler(this, 4));
        this.socket = client;
        // Reconnect is enabled and any reconnect task already set on the new client is cancelled,
        // so this connect call alone starts the connection.
        client.reconnect = true;
        Job task = client.reconnectTask;
        if (task != null) {
            task.cancel(null);
        }
        client.connect();
    }

    /**
     * Drops the message silently when there is no client or the client has no WebSocket yet;
     * nothing is queued for later.
     */
    public final void sendJson(JSONObject jsonObject) {
        WebSocket webSocket;
        SocketClient client = this.socket;
        if (client == null || (webSocket = client.webSocket) == null) {
            return;
        }
        String json = jsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
        webSocket.send(json);
    }

    /**
     * Sends an auth message with the family code and the persistent device id, and adds the name
     * only when it is non-blank.
     */
    public final void authenticate(String code, String name) {
        try {
            JSONObject object = new JSONObject().put("type", "auth").put("familyCode", code).put("deviceId", this.prefsStore.getDeviceId());
            if (!StringsKt.isBlank(name)) {
                object.put("name", name);
            }
            sendJson(object);
            this.pendingAuth = null;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Sends a chat message: the text is trimmed, and a blank one is not sent.
     */
    public final void sendMessage(String text) {
        new ServerMessageHandler(this, 1).invoke(text);
    }

    /**
     * Publishes the message through errorState, where observers of error see it.
     */
    public final void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.errorState.setValue(message);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
