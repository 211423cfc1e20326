package com.pelvirel.familytalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Harness.until;


import java.util.Arrays;
import java.util.List;

import app.chat.ChatService;
import app.chat.Identity;
import app.family.ui.FamilyCodeSubmitter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import relay.RelayServer;
import testing.Harness;
import testing.Screen;

@RunWith(RobolectricTestRunner.class)
public class JoinScreenTest {
    /**
     * Screen.field compares these with each EditText's hint exactly, so they must match the app's
     * hints character for character.
     */
    private static final String CODE = "家庭码（留空则新建家庭）";
    private static final String NAME = "你的名字";
    private RelayServer relay;
    private MainActivity activity;
    private Screen screen;

    @Before
    public void setUp() {
        relay = Harness.startRelay();
        Harness.install(relay);
        // A fresh install: no chat service left over from an earlier test's app.
        Harness.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen = new Screen(activity);
        until("join screen", () -> screen.shows("家庭通话"));
    }

    @After
    public void tearDown() {
        Harness.reset();
        relay.shutdown();
    }

    private static Identity me() {
        // Null while this device is not signed in, as the refused-join test expects.
        return (Identity) ChatService.instance.identity.getValue();
    }

    @Test
    public void freshStartShowsJoinScreenAndAsksForCameraAndMicrophone() {
        // field throws an AssertionError when no EditText has that hint, so these two calls are
        // the check that both fields are shown.
        screen.field(CODE);
        screen.field(NAME);
        // The last requestPermissions call Robolectric recorded; containsAll lets it ask for other
        // permissions as well.
        List<String> asked = Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.toString(), asked.containsAll(Arrays.asList("android.permission.CAMERA", "android.permission.RECORD_AUDIO")));
    }

    @Test
    public void blankCodeCreatesFamilyAndDialogShowsCodeUntilAcknowledged() {
        // The spaces around the name check that the stored name is trimmed.
        screen.type(NAME, " 妈妈 ");
        screen.click("加入");
        until("family created", () -> screen.shows("家庭已创建"));
        String code = me().familyCode;
        assertEquals("妈妈", me().name);
        // The dialog must show the very code the relay put in this device's identity.
        assertTrue(screen.texts().toString(), screen.shows("把家庭码 " + code + " 告诉家人"));

        screen.click("知道了");
        until("dialog closed", () -> !screen.shows("家庭已创建"));
        // With neither the join title nor the name field left, the app has moved off the join
        // screen.
        assertFalse(screen.shows("家庭通话"));
        assertFalse(screen.shows(NAME));
    }

    @Test
    public void unknownCodeShowsServerReasonOnJoinScreen() {
        // A code the fresh relay does not know: the refusal text must show while identity stays
        // null and the typed code stays in the field.
        screen.type(CODE, "zz999");
        screen.type(NAME, "爸爸");
        screen.click("加入");
        until("refused", () -> screen.shows("家庭码不存在"));
        assertNull(me());
        assertTrue(screen.shows("家庭通话"));
        assertEquals("zz999", screen.field(CODE).getText().toString());
    }

    @Test
    public void serverErrorShowsDialogAndDismissClearsIt() throws Exception {
        // A second device with prefs of its own creates the family, and its session value, cast to
        // String, is then typed here as the code.
        ChatService mom = Harness.chat(Harness.otherDevice(relay, "mom"));
        new FamilyCodeSubmitter(mom, 0).invoke("", "妈妈");
        until("family created", () -> mom.session.getValue() != null);
        // Typed in lower case; the join must still succeed and must not show the created-family
        // dialog.
        screen.type(CODE, ((String) mom.session.getValue()).toLowerCase());
        screen.type(NAME, "爸爸");
        screen.click("加入");
        until("joined", () -> me() != null);
        assertFalse("joining is not creating", screen.shows("家庭已创建"));

        // An unknown message type sent over this device's chat connection; its error text must
        // appear in a dialog, and the OK button must clear ChatService.error.
        ChatService.instance.sendJson(new JSONObject().put("type", "dance"));
        until("error dialog", () -> screen.shows("未知的消息类型"));
        assertTrue(screen.shows("出错了"));
        screen.click("确定");
        until("error cleared", () -> !screen.shows("未知的消息类型"));
        assertNull(ChatService.instance.error.getValue());
    }
}
