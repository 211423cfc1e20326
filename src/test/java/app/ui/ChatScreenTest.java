/*
 * Tests MainActivity's signed-in chat screen with mom's ChatService and dad as a raw Peer on the
 * relay. setUp creates the family, keeps mom signed in, lets dad join and send one message, and
 * builds the activity only after that history and dad's presence have arrived. Helpers read the
 * service's values or scan the screen: count and dadUnder use the order of Screen.texts, while
 * described and all walk every view by content description. tearDown destroys the activity before
 * closing dad, resetting the harness and stopping the relay.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.Harness.until;

import android.content.Context;
import android.view.View;

import java.util.List;

import app.call.CallManager;
import app.call.CallPhase;
import app.call.CallUi;
import app.chat.ChatMessage;
import app.chat.ChatService;
import app.chat.Identity;
import app.chat.Member;
import app.family.ui.FamilyCodeSubmitter;
import app.family.ui.LogoutHandler;

import com.pelvirel.familytalk.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import relay.RelayServer;
import testing.Harness;
import testing.Peer;
import testing.Screen;

/** The signed-in chat screen, started from MainActivity, with dad on a second client. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    private RelayServer relay;
    private ChatService mom;
    private Peer dad;
    private ActivityController<MainActivity> app;
    private Screen screen;

    /** Mom creates the family, dad joins and writes; then mom opens the app. */
    @Before
    public void setUp() throws Exception {
        relay = Harness.startRelay();
        Context context = Harness.install(relay);
        Harness.reset();
        // The service is taken from the companion getter for this context rather than built with
        // new.
        mom = ChatService.companion.getChatService(context);
        new FamilyCodeSubmitter(mom, 0).invoke("", "妈妈");
        until("family created", () -> mom.session.getValue() != null);
        new LogoutHandler(mom, 0).invoke();
        dad = new Peer(relay, me().familyCode, "爸爸");
        dad.send(new JSONObject().put("type", "message").put("text", "晚饭好了"));
        // Both the history and dad's presence must arrive before the activity opens, so the screen
        // starts with them.
        until("history and dad online", () -> messages().size() == 1 && dadOnline());
        app = Robolectric.buildActivity(MainActivity.class).setup();
        screen = new Screen(app.get());
        until("chat screen", () -> screen.shows("晚饭好了"));
    }

    @After
    public void tearDown() {
        app.destroy();
        dad.close();
        Harness.reset();
        relay.shutdown();
    }

    private Identity me() {
        return (Identity) mom.identity.getValue();
    }

    private List messages() {
        return (List) mom.messages.getValue();
    }

    private boolean dadOnline() {
        for (Object member : (List) mom.members.getValue()) {
            if (((Member) member).id.equals(dad.userId)) {
                return ((Member) member).online;
            }
        }
        return false;
    }

    /**
     * Counts exact matches only, so "路上小心" is not counted inside a longer text.
     */
    private int count(String text) {
        int n = 0;
        for (String shown : screen.texts()) {
            n += shown.equals(text) ? 1 : 0;
        }
        return n;
    }

    /** Dad's row comes after that section's header (and, for 在线, before 离线). */
    private boolean dadUnder(String header) {
        List<String> texts = screen.texts();
        // Both stay -1 when their header is absent, and the last match wins. With texts [在线 · 2,
        // 妈妈（我）, 爸爸, 离线 · 0] you get online 0, dadAt 2 and offline 3, so dad is under 在线; with no
        // 离线 header the 在线 check fails.
        int online = -1;
        int offline = -1;
        for (int i = 0; i < texts.size(); i++) {
            online = texts.get(i).startsWith("在线 · ") ? i : online;
            offline = texts.get(i).startsWith("离线 · ") ? i : offline;
        }
        int dadAt = texts.indexOf("爸爸");
        return header.equals("在线") ? online < dadAt && dadAt < offline : offline < dadAt;
    }

    private boolean callable() {
        // The enabled state is read from the parent of the view labelled 语音通话, not from that view
        // itself.
        return ((View) screen.find("语音通话").getParent()).isEnabled();
    }

    @Test
    public void historyMembersAndReadReceipts() throws Exception {
        assertTrue(screen.shows("已连接"));
        assertTrue(screen.shows(me().familyCode));
        assertTrue(dadUnder("在线"));
        List<String> texts = screen.texts();
        // The online count is 2, which includes mom, and its header comes before mom's own row.
        assertTrue(texts.indexOf("在线 · 2") < texts.indexOf("妈妈（我）"));
        // Only leaf views are counted, so exactly one voice-call and one video-call control
        // appears, for dad and not for mom's own row.
        assertEquals("the user is not offered a call to themself", 1, described("语音通话"));
        assertEquals(1, described("视频通话"));

        String history = ((ChatMessage) messages().get(0)).messageId;
        // Just opening the screen makes the app send dad a read_ack for his earlier message,
        // signed with mom's userId.
        assertEquals("the app marked dad's message read", me().userId, dad.next("read_ack").getString("by"));
        assertTrue(((ChatMessage) messages().get(0)).readBy.contains(me().userId));

        dad.send(new JSONObject().put("type", "message").put("text", "早点回来"));
        until("live message", () -> screen.shows("早点回来"));
        JSONObject ack = dad.next("read_ack");
        // A message arriving while the screen is open is acknowledged too, and with its own id
        // rather than the history id.
        assertEquals(((ChatMessage) messages().get(1)).messageId, ack.getString("messageId"));
        assertFalse(history.equals(ack.getString("messageId")));
        assertFalse("others' messages carry no read label", screen.shows("读"));
    }

    @Test
    public void sentMessageAppearsOnceAndShowsWhenRead() throws Exception {
        screen.type("输入消息", "路上小心");
        screen.click("发送");
        // A single copy of the text and an emptied input field together show the send went
        // through.
        until("sent and field cleared", () -> count("路上小心") == 1 && screen.field("输入消息").getText().length() == 0);
        JSONObject sent = dad.next("message").getJSONObject("message");
        // Dad may receive other message frames first, so frames are skipped until the one with
        // this text.
        while (!sent.getString("text").equals("路上小心")) {
            sent = dad.next("message").getJSONObject("message");
        }
        String id = sent.getString("id");
        // The relay's echo makes the list two long, but the text must still be shown only once.
        Harness.until("echo handled", () -> messages().size() == 2);
        assertEquals(1, count("路上小心"));
        assertTrue(screen.shows("未读"));

        dad.send(new JSONObject().put("type", "read").put("messageId", id));
        until("read by dad", () -> screen.shows("已读"));
        assertFalse(screen.shows("未读"));
    }

    @Test
    public void presenceMovesDadBetweenSections() throws Exception {
        // Closing dad's socket moves him under 离线 and disables his call button; a new Peer with
        // the same name brings both back.
        dad.close();
        until("dad offline", () -> dadUnder("离线"));
        assertFalse("no call to someone offline", callable());
        dad = new Peer(relay, me().familyCode, "爸爸");
        until("dad back online", () -> dadUnder("在线"));
        assertTrue(callable());
    }

    @Test
    public void callButtonCallsTheMember() {
        screen.click("视频通话");
        CallUi call = (CallUi) CallManager.instance.callState.getValue();
        // A click on 视频通话 starts an outgoing video call to dad at once, without any other
        // confirmation.
        assertEquals(CallPhase.OUTGOING, call.phase);
        assertEquals("爸爸", call.peerName);
        assertTrue(call.video);
    }

    @Test
    public void logOutReturnsToTheJoinScreen() {
        screen.click("设置");
        // The settings view is expected to show 信令服务器 before logout is offered.
        assertTrue(screen.shows("信令服务器"));
        screen.click("退出登录");
        until("join screen", () -> !screen.shows("晚饭好了") && screen.shows("你的名字"));
        assertNull(me());
    }

    private int described(String description) {
        int n = 0;
        for (View view : all(screen.root(), new java.util.ArrayList<>())) {
            // Only non-group views count, so a container that carries the same description is not
            // counted too.
            n += description.contentEquals(String.valueOf(view.getContentDescription())) && !(view instanceof android.view.ViewGroup) ? 1 : 0;
        }
        return n;
    }

    /**
     * Pre-order walk that includes the root, so every view in the tree is visited once.
     */
    private static List<View> all(View view, List<View> out) {
        out.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
