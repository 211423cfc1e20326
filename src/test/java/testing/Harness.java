package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.chat.ChatService;

import org.robolectric.RuntimeEnvironment;

import relay.RelayServer;

/** Shared test plumbing: a relay on 127.0.0.1, separate app installs, and waiting on the looper. */
public final class Harness {
    private Harness() {
    }

    public static RelayServer startRelay() {
        RelayServer relay = new RelayServer(0);
        relay.begin();
        return relay;
    }

    /** The app's own preferences, pointed at the relay. */
    public static Context install(RelayServer relay) {
        Context context = RuntimeEnvironment.getApplication();
        prefs(context).edit().putString("server_url", relay.url()).commit();
        return context;
    }

    /** Another device: the same app with preferences of its own. */
    public static Context otherDevice(RelayServer relay, String name) {
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public SharedPreferences getSharedPreferences(String file, int mode) {
                return super.getSharedPreferences(file + "_" + name, mode);
            }
        };
        prefs(context).edit().putString("server_url", relay.url()).commit();
        return context;
    }

    public static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("familytalk_prefs", 0);
    }

    public static ChatService chat(Context context) {
        return new ChatService(context);
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Forgets the app's chat service and call manager, so the next app start makes new ones. */
    public static void reset() {
        ChatService chat = ChatService.instance;
        if (chat != null && chat.socket != null) {
            chat.socket.close();
        }
        ChatService.instance = null;
        app.call.CallManager.instance = null;
    }

    public static void advance(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
