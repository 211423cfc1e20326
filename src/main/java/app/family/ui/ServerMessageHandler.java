/*
 * Turns one-argument callbacks into ChatService actions, chosen by variant: 0 hands text to
 * sendMessage, 1 sends a chat message as JSON, 2 marks a message read by the current user, 3
 * applies a server event, and any other value reacts to a ConnectionState. The event path updates
 * ChatService's notice, members, messages, identity, session and error holders, the prefs store
 * and the ICE server list, and forwards call-signalling events to eventSource. The connection
 * path re-authenticates or starts a ReconnectLoop. Every change to the message list goes to
 * messagesFlow and then to saveMessagesCache, so the cache matches the list.
 */
package app.family.ui;

import android.content.SharedPreferences;

import app.chat.ChatMessage;
import app.chat.ChatService;
import app.chat.ConnectionState;
import app.chat.IceConfig;
import app.chat.Identity;
import app.chat.Instances;
import app.chat.PrefsStore;
import app.chat.ReconnectLoop;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServerMessageHandler extends Lambda implements Function1 {
    /**
     * Fixes the behaviour for the whole instance: 0 to 2 route a String through onText, 3 handles
     * a JSONObject event, and any other value handles a ConnectionState.
     */
    public final int variant;
    public final ChatService chatService;

    public ServerMessageHandler(ChatService chatService, int variant) {
        super(1);
        this.variant = variant;
        this.chatService = chatService;
    }

    /**
     * Runs the String variants; it declares JSONException because JSONObject.put may throw it, and
     * invoke rethrows it unchecked.
     */
    public final void onText(String value) throws JSONException {
        switch (variant) {
            // Variant 0 is the send action that FamilyChatScreen passes to ChatScreen; the text
            // goes on unchanged.
            case 0:
                Intrinsics.checkNotNullParameter(value, "it");
                chatService.sendMessage(value);
                return;
            case 1:
                {
                    Intrinsics.checkNotNullParameter(value, "it");
                    chatService.getClass();
                    String trimmed = StringsKt.trim(value).toString();
                    // A message is sent only when the isBlank check on the processed text fails;
                    // otherwise the call does nothing.
                    if (!StringsKt.isBlank(trimmed)) {
                        JSONObject messageRequest = new JSONObject().put("type", "message").put("text", trimmed);
                        Intrinsics.checkNotNullExpressionValue(messageRequest, "put(...)");
                        chatService.sendJson(messageRequest);
                    }
                    return;
                }
            default:
                {
                    // Mark the message with the given id as read by the current user
                    Intrinsics.checkNotNullParameter(value, "it");
                    chatService.getClass();
                    Identity identity = (Identity) chatService.identityState.getValue();
                    // Nothing happens when there is no identity or its userId is null, because the
                    // current user's id is what gets added to readBy.
                    if (identity != null) {
                        String myId = identity.userId;
                        if (myId != null) {
                            MutableStateFlow messagesFlow = chatService.messagesState;
                            Iterable current = (Iterable) messagesFlow.getValue();
                            // A new list is built instead of changing the current one, and every
                            // message is copied across in order, whether it matched or not.
                            ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(current, 10));
                            int changed = 0;
                            for (ChatMessage message : (Iterable<ChatMessage>) current) {
                                // Every message whose messageId equals value is updated, so
                                // duplicates sharing an id all gain the reader; messages already
                                // listing myId stay as they are.
                                if (Intrinsics.areEqual(message.messageId, value)) {
                                    List readBy = message.readBy;
                                    if (!readBy.contains(myId)) {
                                        message = ChatMessage.copyWithReadBy(message, CollectionsKt.plus(readBy, myId));
                                        changed = 1;
                                    }
                                }
                                updated.add(message);
                            }
                            // The list, the cache and the server are touched only when something
                            // changed. For example, message m1 with readBy [u2] and current user
                            // u1 gets u1 added, the list is stored and saved, and a read request
                            // for m1 is sent, while a second call for m1 sends nothing.
                            if (changed != 0) {
                                messagesFlow.setValue(updated);
                                chatService.saveMessagesCache(updated);
                                JSONObject readRequest = new JSONObject().put("type", "read").put("messageId", value);
                                Intrinsics.checkNotNullExpressionValue(readRequest, "put(...)");
                                chatService.sendJson(readRequest);
                            }
                        }
                    }
                    return;
                }
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // Catches every Throwable only to rethrow it through sneakyThrow, so the checked
        // JSONException from onText or put can leave invoke without a throws clause.
        try {
            Unit unit = Unit.INSTANCE;
            // savedToken is used only by the connection-state branch.
            String savedToken = null;
            switch (variant) {
                case 0:
                    onText((String) argument);
                    return unit;
                case 1:
                    onText((String) argument);
                    return unit;
                case 2:
                    onText((String) argument);
                    return unit;
                case 3:
                    {
                        // Dispatch a server event by its "type"
                        JSONObject event = (JSONObject) argument;
                        Intrinsics.checkNotNullParameter(event, "it");
                        chatService.getClass();
                        String type = event.optString("type");
                        if (type != null) {
                            // type.hashCode() selects the case and equals then confirms the exact
                            // type; a type that fails that check, or has no case, returns unit
                            // with no effect.
                            int hashCode = type.hashCode();
                            // These holders are shared with FamilyCodeSubmitter, LogoutHandler and
                            // FamilyChatScreen, which read or reset the same state.
                            MutableStateFlow noticeFlow = chatService.noticeState;
                            MutableStateFlow membersFlow = chatService.membersState;
                            MutableStateFlow messagesFlow = chatService.messagesState;
                            PrefsStore store = chatService.prefsStore;
                            switch (hashCode) {
                                case -1970522959:
                                    {
                                        if (!type.equals("auth_error")) {
                                            return unit;
                                        }
                                        String reason = event.optString("reason");
                                        // The reason, or a fixed fallback text when the isBlank check
                                        // on it holds, goes to noticeFlow, which FamilyChatScreen
                                        // shows on JoinScreen while there is no identity.
                                        noticeFlow.setValue(StringsKt.isBlank(reason) ? "登录失败" : reason);
                                        store.prefs.edit().putString("token", "").apply();
                                        return unit;
                                    }
                                case -1276666629:
                                    {
                                        if (!type.equals("presence")) {
                                            return unit;
                                        }
                                        JSONArray members = event.optJSONArray("members");
                                        // A missing members array becomes an empty JSONArray, so
                                        // parseMembers always gets a non-null array and the member
                                        // list is replaced, never merged.
                                        membersFlow.setValue(ChatService.parseMembers(members == null ? new JSONArray() : members));
                                        return unit;
                                    }
                                case -867219872:
                                    {
                                        // changed acts as a flag that stays 0 until some message
                                        // gains readerId.
                                        int changed = 0;
                                        if (!type.equals("read_ack")) {
                                            return unit;
                                        }
                                        String messageId = event.optString("messageId");
                                        // This is the same update as the local read in onText, but
                                        // for the reader named by "by", and no request goes back
                                        // to the server.
                                        String readerId = event.optString("by");
                                        Iterable current = (Iterable) messagesFlow.getValue();
                                        ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(current, 10));
                                        for (ChatMessage message : (Iterable<ChatMessage>) current) {
                                            if (Intrinsics.areEqual(message.messageId, messageId)) {
                                                List readBy = message.readBy;
                                                if (!readBy.contains(readerId)) {
                                                    message = ChatMessage.copyWithReadBy(message, CollectionsKt.plus(readBy, readerId));
                                                    changed = 1;
                                                }
                                            }
                                            updated.add(message);
                                        }
                                        // Nothing is stored or saved when readerId was already
                                        // present or no message id matched.
                                        if (changed != 0) {
                                            messagesFlow.setValue(updated);
                                            chatService.saveMessagesCache(updated);
                                        }
                                        return unit;
                                    }
                                // incoming_call, call_answer, call_failed, call_hangup and
                                // candidate all break out of the switch to reach eventSource
                                // below instead of returning.
                                case -822844713:
                                    if (!type.equals("incoming_call")) {
                                        return unit;
                                    }
                                    break;
                                case -782435137:
                                    if (!type.equals("call_answer")) {
                                        return unit;
                                    }
                                    break;
                                case -651603650:
                                    if (!type.equals("call_failed")) {
                                        return unit;
                                    }
                                    break;
                                case -646523949:
                                    {
                                        if (!type.equals("auth_ok")) {
                                            return unit;
                                        }
                                        // All four fields are read before any is stored; each is
                                        // checked for null before its putString, so prefs are
                                        // always written in the same order.
                                        String token = event.optString("token");
                                        String familyCode = event.optString("familyCode");
                                        // An event whose familyCode fails the isBlank check falls back
                                        // to familyId, and that value is the one stored, put in
                                        // Identity and used for the created dialog.
                                        if (StringsKt.isBlank(familyCode)) {
                                            familyCode = event.optString("familyId");
                                        }
                                        String userId = event.optString("userId");
                                        String name = event.optString("name");
                                        Intrinsics.checkNotNull(token);
                                        store.prefs.edit().putString("token", token).apply();
                                        Intrinsics.checkNotNull(familyCode);
                                        SharedPreferences prefs = store.prefs;
                                        prefs.edit().putString("family_code", familyCode).apply();
                                        Intrinsics.checkNotNull(userId);
                                        prefs.edit().putString("my_id", userId).apply();
                                        Intrinsics.checkNotNull(name);
                                        prefs.edit().putString("my_name", name).apply();
                                        // Identity is built from the same four values just written
                                        // to prefs, so the stored login and the one in memory
                                        // match.
                                        Identity identity = new Identity(userId, name, familyCode, token);
                                        chatService.identityState.setValue(identity);
                                        JSONArray members = event.optJSONArray("members");
                                        membersFlow.setValue(ChatService.parseMembers(members == null ? new JSONArray() : members));
                                        JSONArray messages = event.optJSONArray("messages");
                                        // The server's message list replaces the local one and is
                                        // saved as the cache at once.
                                        ArrayList parsedMessages = ChatService.parseMessages(messages == null ? new JSONArray() : messages);
                                        messagesFlow.setValue(parsedMessages);
                                        chatService.saveMessagesCache(parsedMessages);
                                        JSONArray iceArray = event.optJSONArray("iceServers");
                                        if (iceArray == null) {
                                            iceArray = new JSONArray();
                                        }
                                        // Each index from 0 up to the array length goes through
                                        // optJSONObject; an entry that is not a JSON object gives
                                        // null and is skipped, so an array of one object and one
                                        // string yields one IceConfig.
                                        IntRange indices = RangesKt.until(0, iceArray.length());
                                        ArrayList iceServers = new ArrayList<>();
                                        IntIterator iterator = indices.iterator();
                                        while (iterator.hasNext()) {
                                            JSONObject entry = iceArray.optJSONObject(iterator.nextInt());
                                            IceConfig iceConfig;
                                            if (entry == null) {
                                                iceConfig = null;
                                            } else {
                                                // "urls" may be an array or a single string
                                                JSONArray urlArray = entry.optJSONArray("urls");
                                                List urls;
                                                // An array of urls keeps every element as a string,
                                                // in order, so ["a","b"] gives [a, b]; a single
                                                // string gives a one-item list, or an empty list when the isBlank
                                                // check holds.
                                                if (urlArray != null) {
                                                    IntRange urlIndices = RangesKt.until(0, urlArray.length());
                                                    ArrayList urlList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(urlIndices, 10));
                                                    urls = urlList;
                                                    IntIterator urlIterator = urlIndices.iterator();
                                                    while (urlIterator.hasNext()) {
                                                        urlList.add(urlArray.optString(urlIterator.nextInt()));
                                                    }
                                                } else {
                                                    String url = entry.optString("urls");
                                                    Intrinsics.checkNotNull(url);
                                                    if (StringsKt.isBlank(url)) {
                                                        url = null;
                                                    }
                                                    urls = url != null ? CollectionsKt.listOf(url) : CollectionsKt.emptyList();
                                                }
                                                String username = entry.optString("username");
                                                Intrinsics.checkNotNull(username);
                                                // username and credential become null when the isBlank
                                                // check on them holds, so IceConfig gets null in
                                                // those cases.
                                                if (StringsKt.isBlank(username)) {
                                                    username = null;
                                                }
                                                String credential = entry.optString("credential");
                                                Intrinsics.checkNotNull(credential);
                                                if (StringsKt.isBlank(credential)) {
                                                    credential = null;
                                                }
                                                iceConfig = new IceConfig(urls, username, credential);
                                            }
                                            if (iceConfig != null) {
                                                iceServers.add(iceConfig);
                                            }
                                        }
                                        // The whole list is replaced on every auth_ok and never
                                        // appended to; LogoutHandler resets it.
                                        chatService.iceServers = iceServers;
                                        // Only a login that reports created gives sessionState the
                                        // family code, which makes FamilyChatScreen show the
                                        // family-created dialog until LogoutHandler variant 0 or 1
                                        // clears it.
                                        if (event.optBoolean("created")) {
                                            chatService.sessionState.setValue(familyCode);
                                        }
                                        // noticeFlow is cleared last, after the identity and the
                                        // lists are in place.
                                        noticeFlow.setValue(null);
                                        return unit;
                                    }
                                case -594200690:
                                    if (!type.equals("call_hangup")) {
                                        return unit;
                                    }
                                    break;
                                case 96784904:
                                    {
                                        if (!type.equals("error")) {
                                            return unit;
                                        }
                                        String reason = event.optString("reason");
                                        // errorState feeds the ErrorDialog in FamilyChatScreen;
                                        // LogoutHandler variant 2 clears it.
                                        String errorText = StringsKt.isBlank(reason) ? "服务端返回错误" : reason;
                                        chatService.errorState.setValue(errorText);
                                        return unit;
                                    }
                                case 508663171:
                                    if (!type.equals("candidate")) {
                                        return unit;
                                    }
                                    break;
                                case 954925063:
                                    {
                                        if (!type.equals("message")) {
                                            return unit;
                                        }
                                        JSONObject messageJson = event.optJSONObject("message");
                                        // A message event without a message object is ignored.
                                        if (messageJson == null) {
                                            return unit;
                                        }
                                        ChatMessage incoming = ChatService.parseMessage(messageJson);
                                        List current = (List) messagesFlow.getValue();
                                        // Append only if no message with the same id exists yet
                                        if (!(current instanceof Collection) || !current.isEmpty()) {
                                            Iterator iterator = current.iterator();
                                            // Reaching the end of the list without a match appends
                                            // incoming and saves; a match stops the loop and
                                            // returns without change. For example, with [m1], an
                                            // incoming m1 changes nothing and an incoming m2 gives
                                            // [m1, m2].
                                            do {
                                                if (!iterator.hasNext()) {
                                                    List updated = CollectionsKt.plus((Collection) current, incoming);
                                                    messagesFlow.setValue(updated);
                                                    chatService.saveMessagesCache(updated);
                                                    return unit;
                                                }
                                            } while (!Intrinsics.areEqual(((ChatMessage) iterator.next()).messageId, incoming.messageId));
                                            return unit;
                                        }
                                        List updated = CollectionsKt.plus((Collection) current, incoming);
                                        messagesFlow.setValue(updated);
                                        chatService.saveMessagesCache(updated);
                                        return unit;
                                    }
                                default:
                                    return unit;
                            }
                            // Call signalling events are forwarded as they are
                            chatService.eventSource.tryEmit(event);
                        }
                        return unit;
                    }
                default:
                    {
                        ConnectionState state = (ConnectionState) argument;
                        Intrinsics.checkNotNullParameter(state, "state");
                        if (state == ConnectionState.CONNECTED) {
                            // On CONNECTED, the earlier reconnectJob, which the other branch fills
                            // with a ReconnectLoop, is passed to job.cancel(null) and its reference
                            // dropped.
                            Job job = chatService.reconnectJob;
                            if (job != null) {
                                job.cancel(null);
                            }
                            chatService.reconnectJob = null;
                            chatService.connectedState.setValue(Boolean.TRUE);
                            // A join started by FamilyCodeSubmitter takes priority: its two stored
                            // values go to authenticate and the saved token is not used; pendingAuth
                            // itself is not cleared here.
                            Pair pendingJoin = chatService.pendingAuth;
                            if (pendingJoin != null) {
                                chatService.authenticate((String) pendingJoin.getFirst(), (String) pendingJoin.getSecond());
                            } else {
                                // Re-authenticate with the saved token, if any
                                PrefsStore store = chatService.prefsStore;
                                // Without a pending join, a stored token leads to an auth request
                                // that also carries the stored family code (an empty string
                                // when none was stored) and the device id from the store.
                                String token = store.prefs.getString("token", "");
                                if (token == null) {
                                    token = "";
                                }
                                if (!StringsKt.isBlank(token)) {
                                    savedToken = token;
                                }
                                if (savedToken != null) {
                                    JSONObject authRequest = new JSONObject().put("type", "auth").put("token", savedToken);
                                    String familyCode = store.prefs.getString("family_code", "");
                                    JSONObject fullRequest = authRequest.put("familyCode", familyCode != null ? familyCode : "")
                                            .put("deviceId", store.getDeviceId());
                                    Intrinsics.checkNotNullExpressionValue(fullRequest, "put(...)");
                                    chatService.sendJson(fullRequest);
                                }
                            }
                        } else {
                            // Any other state passes the current reconnectJob to job.cancel(null) and
                            // launches a new ReconnectLoop in chatService.scope. The new job is
                            // stored so the next state change or LogoutHandler can reach it.
                            Job job = chatService.reconnectJob;
                            if (job != null) {
                                job.cancel(null);
                            }
                            ReconnectLoop reconnectLoop = new ReconnectLoop(chatService, null);
                            chatService.reconnectJob = BuildersKt.launch(chatService.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, reconnectLoop);
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
