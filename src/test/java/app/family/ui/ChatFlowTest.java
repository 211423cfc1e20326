/*
 * Tests the chat service end to end against a relay, with no activity. Each test builds mom's
 * ChatService on an installed device and drives sign-in, messages, read receipts, presence,
 * refusals, logout and reconnection through FamilyCodeSubmitter, ServerMessageHandler and
 * LogoutHandler. Results are read only from the service's value holders (identity, session,
 * members, messages, notice, error, connected) and from saved preferences. until polls for changes
 * that arrive asynchronously through the relay. createAndJoin sets up the two-member family
 * several tests share.
 */
package app.family.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.Harness.until;

import android.content.Context;

import java.time.Duration;
import java.util.List;

import app.chat.ChatMessage;
import app.chat.ChatService;
import app.chat.Identity;
import app.chat.Member;

import org.java_websocket.WebSocket;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayServer;
import testing.Harness;

@RunWith(RobolectricTestRunner.class)
public class ChatFlowTest {
    private RelayServer relay;
    private Context momDevice;
    private ChatService mom;

    @Before
    public void setUp() {
        relay = Harness.startRelay();
        momDevice = Harness.install(relay);
        mom = Harness.chat(momDevice);
    }

    @After
    public void tearDown() {
        relay.shutdown();
    }

    private static Identity me(ChatService service) {
        return (Identity) service.identity.getValue();
    }

    private static List messages(ChatService service) {
        return (List) service.messages.getValue();
    }

    /**
     * Returns null when the id is not in the member list, so callers check for null before reading
     * online.
     */
    private static Member member(ChatService service, String id) {
        for (Object o : (List) service.members.getValue()) {
            if (((Member) o).id.equals(id)) {
                return (Member) o;
            }
        }
        return null;
    }

    /** Mom creates a family, dad joins it with the code. */
    private ChatService createAndJoin() {
        // An empty code with a name creates a family, and session then holds the new code.
        new FamilyCodeSubmitter(mom, 0).invoke("", "妈妈");
        until("family created", () -> mom.session.getValue() != null);
        String code = (String) mom.session.getValue();
        ChatService dad = Harness.chat(Harness.otherDevice(relay, "dad"));
        // The code is lowercased and padded with spaces, so dad's sign-in succeeds only if the
        // join trims the code and matches it regardless of case.
        new FamilyCodeSubmitter(dad, 0).invoke(" " + code.toLowerCase() + " ", "爸爸");
        until("dad signed in", () -> me(dad) != null);
        // Waits until each side sees the other, and mom sees dad online, before any test relies on
        // it.
        until("both online on both sides", () -> member(mom, me(dad).userId) != null
                && member(mom, me(dad).userId).online && member(dad, me(mom).userId) != null);
        return dad;
    }

    @Test
    public void createJoinChatAndRead() throws Exception {
        ChatService dad = createAndJoin();
        String code = (String) mom.session.getValue();
        assertEquals(code, me(mom).familyCode);
        assertEquals(code, me(dad).familyCode);
        assertNull("only the creator sees the new code", dad.session.getValue());
        assertEquals("爸爸", me(dad).name);
        assertTrue((Boolean) mom.connected.getValue());

        // A whitespace-only text sends nothing (the count below stays at one), and the second text
        // arrives trimmed.
        new ServerMessageHandler(mom, 0).invoke("   ");
        new ServerMessageHandler(mom, 0).invoke(" 晚饭好了 ");
        until("message on both", () -> messages(mom).size() == 1 && messages(dad).size() == 1);
        ChatMessage sent = (ChatMessage) messages(dad).get(0);
        assertEquals("晚饭好了", sent.text);
        assertEquals(me(mom).userId, sent.fromId);
        assertEquals("妈妈", sent.fromName);

        // Argument 2 marks the message with this id as read: dad's own list updates at once, while
        // mom's changes only after the receipt crosses the relay.
        new ServerMessageHandler(dad, 2).invoke(sent.messageId);
        assertTrue("marked read at once", ((ChatMessage) messages(dad).get(0)).readBy.contains(me(dad).userId));
        until("mom sees the receipt",
                () -> ((ChatMessage) messages(mom).get(0)).readBy.contains(me(dad).userId));
        assertEquals(1, messages(mom).size());
        // The saved cache, parsed back with parseMessages, also holds exactly one message.
        assertEquals("the cache follows the list", 1,
                ChatService.parseMessages(new org.json.JSONArray(Harness.prefs(momDevice).getString("messages_cache", "[]"))).size());
    }

    @Test
    public void presenceFollowsDisconnects() {
        ChatService dad = createAndJoin();
        String dadId = me(dad).userId;
        // Argument 99 is the form that signs out, as the logout test shows by the identity
        // becoming null.
        new LogoutHandler(dad, 99).invoke();
        until("dad offline for mom", () -> !member(mom, dadId).online);
    }

    @Test
    public void refusalsShowTheServerReason() throws Exception {
        // An unknown code is refused, the server's reason text lands in notice, and no identity is
        // set.
        new FamilyCodeSubmitter(mom, 0).invoke("NOPE42", "妈妈");
        until("notice", () -> mom.notice.getValue() != null);
        assertEquals("家庭码不存在", mom.notice.getValue());
        assertNull(me(mom));

        Context stale = Harness.otherDevice(relay, "stale");
        // A saved token and id are enough for the restored service to report an identity before
        // any server check.
        Harness.prefs(stale).edit().putString("token", "old-token").putString("my_id", "u9").commit();
        ChatService restored = Harness.chat(stale);
        assertNotNull(me(restored));
        restored.connect();
        until("stale token refused", () -> restored.notice.getValue() != null);
        // The refused token is overwritten with an empty string rather than removed.
        assertEquals("", Harness.prefs(stale).getString("token", null));

        new FamilyCodeSubmitter(mom, 0).invoke("", "妈妈");
        until("signed in", () -> me(mom) != null);
        assertNull("a later sign-in clears the notice", mom.notice.getValue());
        // A message of unknown type makes the server reply with an error, which the service
        // publishes in error.
        mom.sendJson(new JSONObject().put("type", "dance"));
        until("server error shown", () -> mom.error.getValue() != null);
    }

    @Test
    public void logoutClearsTheSession() {
        new FamilyCodeSubmitter(mom, 0).invoke("", "妈妈");
        until("signed in", () -> me(mom) != null);
        new ServerMessageHandler(mom, 0).invoke("hi");
        until("message", () -> messages(mom).size() == 1);

        // Logout clears the identity, messages, connection flag and socket, removes the token and
        // resets the cache to an empty JSON array.
        new LogoutHandler(mom, 99).invoke();
        assertNull(me(mom));
        assertTrue(messages(mom).isEmpty());
        assertFalse((Boolean) mom.connected.getValue());
        assertNull(mom.socket);
        assertFalse(Harness.prefs(momDevice).contains("token"));
        assertEquals("[]", Harness.prefs(momDevice).getString("messages_cache", null));
        assertNull("a fresh start restores nothing", me(Harness.chat(momDevice)));
    }

    @Test
    public void droppedConnectionSignsInAgainWithTheSavedToken() {
        new FamilyCodeSubmitter(mom, 0).invoke("", "妈妈");
        until("signed in", () -> me(mom) != null);
        String userId = me(mom).userId;
        // Closing every server-side connection simulates a dropped network link.
        for (WebSocket connection : relay.getConnections()) {
            connection.close();
        }
        until("offline", () -> !(Boolean) mom.connected.getValue());
        // Advancing the clock four seconds lets the reconnect run; afterwards the relay must hold
        // exactly one connection.
        Harness.advance(Duration.ofSeconds(4));
        until("back online", () -> (Boolean) mom.connected.getValue() && relay.getConnections().size() == 1);
        new ServerMessageHandler(mom, 0).invoke("still here");
        until("message after reconnect", () -> messages(mom).size() == 1);
        // The same userId after reconnecting shows the saved token was reused instead of creating
        // a new member.
        assertEquals(userId, ((ChatMessage) messages(mom).get(0)).fromId);
    }
}
