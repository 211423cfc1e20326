/*
 * Checks that a saved sign-in keeps the chat online through KeepAliveService. On app start and on
 * boot the service must be started, run in the foreground on a low-importance channel, reconnect
 * when its network callback reports a network, and unregister that callback when destroyed.
 * savedSession signs in once through a new ChatService, then drops the singletons and the
 * started-service record, so a later app start or boot works from the saved prefs alone.
 * Robolectric only records startService calls, so the tests read the recorded intents and build
 * the service themselves.
 */
package com.pelvirel.familytalk.webrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Harness.until;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.call.NetworkKeepAliveCallback;
import app.chat.ChatService;
import app.family.ui.FamilyCodeSubmitter;

import com.pelvirel.familytalk.BootReceiver;

import org.java_websocket.WebSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import relay.RelayServer;
import testing.Harness;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {
    private RelayServer relay;
    private Application app;

    @Before
    public void setUp() {
        relay = Harness.startRelay();
        app = RuntimeEnvironment.getApplication();
        // The relay's address goes into the application's prefs, which both the sign-in in
        // savedSession and the later app start read.
        Harness.install(relay);
    }

    @After
    public void tearDown() {
        Harness.reset();
        relay.shutdown();
    }

    /** Signs in once, then forgets the running services, as if the app were started again. */
    private void savedSession() {
        // Drops any earlier service first, so getChatService makes a new one that uses the prefs
        // set above.
        Harness.reset();
        ChatService first = ChatService.companion.getChatService(app);
        new FamilyCodeSubmitter(first, 0).invoke("", "妈妈");
        until("signed in", () -> first.identity.getValue() != null);
        // The second reset closes that service's socket and forgets it; clearing the started
        // services means nextService later sees only what the app start or boot starts.
        Harness.reset();
        shadowOf(app).clearStartedServices();
    }

    private Intent nextService() {
        // Takes the oldest recorded startService intent, or null when none is left.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void appStartWithSavedSessionKeepsTheChatOnline() {
        savedSession();
        // Runs the application's onCreate again, as a new start would; with the saved session it
        // has to start KeepAliveService.
        app.onCreate();
        Intent started = nextService();
        assertEquals(KeepAliveService.class.getName(), started.getComponent().getClassName());

        // The recorded intent is not run by Robolectric, so the test creates the service and
        // delivers one start command (flags 0, startId 1).
        ServiceController<KeepAliveService> service = Robolectric.buildService(KeepAliveService.class, started).create().startCommand(0, 1);
        Notification note = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(10, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals("family_keepalive", note.getChannelId());
        assertEquals(app.getString(com.pelvirel.familytalk.R.string.keepalive_notification_title),
                shadowOf(note).getContentTitle().toString());
        // 2 is NotificationManager.IMPORTANCE_LOW.
        assertEquals(2, app.getSystemService(NotificationManager.class).getNotificationChannel("family_keepalive").getImportance());
        ChatService chat = ChatService.instance;
        // The service has to connect ChatService.instance with the token saved by savedSession,
        // with no new sign-in.
        until("connected with the saved token", () -> (Boolean) chat.connected.getValue());

        // Closing every connection on the relay's side drops the client; the client's socket is
        // then closed too before the callback is fired.
        for (WebSocket connection : relay.getConnections()) {
            connection.close();
        }
        until("offline", () -> !(Boolean) chat.connected.getValue());
        chat.socket.close();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkKeepAliveCallback callback = service.get().networkCallback;
        assertTrue(shadowOf(cm).getNetworkCallbacks().contains(callback));
        // Fired by hand with a null Network; reconnecting must follow from this call.
        callback.onAvailable(null);
        until("reconnected when the network comes back", () -> (Boolean) chat.connected.getValue());

        // Destroying the service must remove the callback from ConnectivityManager and clear its
        // registered flag.
        service.destroy();
        assertFalse(shadowOf(cm).getNetworkCallbacks().contains(callback));
        assertFalse(service.get().registered);
    }

    @Test
    public void bootStartsTheServiceOnlyWithASavedSession() {
        Harness.reset();
        shadowOf(app).clearStartedServices();
        // The boot broadcast starts nothing without a saved session, and KeepAliveService once
        // savedSession has run.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull("nothing without a session", nextService());

        savedSession();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(KeepAliveService.class.getName(), nextService().getComponent().getClassName());
    }
}
