package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.chat.ChatService;
import app.family.ui.FamilyCodeSubmitter;

import com.pelvirel.familytalk.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import relay.RelayServer;
import testing.Harness;
import testing.Screen;

/**
 * Starts the app as its host would: the relay stand-in on 127.0.0.1, server_url pointing at it,
 * FamilyTalkApp (Robolectric creates it) and MainActivity. Then it runs the actions of
 * -Dstart.args, prints the texts the screen shows, one per line, and writes a PNG screenshot.
 * Actions: code=ABC12 / name=妈妈 (type into the field), join (tap 加入 and wait for the server),
 * click=LABEL, session (sign in if needed, then start the app again from the saved session),
 * png=FILE (default target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    private ActivityController<MainActivity> activity;

    @Test
    public void run() throws Exception {
        String png = "target/start.png";
        RelayServer relay = Harness.startRelay();
        try {
            Harness.install(relay);
            activity = Robolectric.buildActivity(MainActivity.class).setup();
            Harness.until("first screen", () -> true);
            for (String action : System.getProperty("start.args", "").trim().split("\\s+")) {
                if (action.startsWith("code=")) {
                    screen().type("家庭码（留空则新建家庭）", action.substring(5));
                } else if (action.startsWith("name=")) {
                    screen().type("你的名字", action.substring(5));
                } else if (action.equals("join")) {
                    join();
                } else if (action.startsWith("click=")) {
                    screen().click(action.substring(6));
                } else if (action.equals("session")) {
                    restartWithSession();
                } else if (action.startsWith("png=")) {
                    png = action.substring(4);
                } else if (!action.isEmpty()) {
                    throw new IllegalArgumentException("unknown action " + action);
                }
            }
            for (String text : screen().texts()) {
                System.out.println(text);
            }
            System.out.println("screenshot: " + shot(new File(png)).getAbsolutePath());
        } finally {
            Harness.reset();
            relay.shutdown();
        }
    }

    private Screen screen() {
        return new Screen(activity.get());
    }

    /** Taps 加入 and waits until the server signed us in or gave a reason. */
    private void join() {
        ChatService chat = ChatService.instance;
        screen().click("加入");
        Harness.until("the server's answer", () -> chat.identity.getValue() != null || chat.notice.getValue() != null);
    }

    /** Signs in (a new family, as 妈妈) unless signed in, then starts the app again from its prefs. */
    private void restartWithSession() throws Exception {
        ChatService chat = ChatService.instance;
        if (chat.identity.getValue() == null) {
            new FamilyCodeSubmitter(chat, 0).invoke("", "妈妈");
            Harness.until("signed in", () -> chat.identity.getValue() != null);
        }
        activity.pause().stop().destroy();
        Harness.reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        // The host runs the services the app starts (KeepAliveService connects the chat).
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> type = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, started).create().startCommand(0, 1);
        }
        Harness.until("connected", () -> (Boolean) ChatService.instance.connected.getValue());
    }

    private File shot(File file) throws Exception {
        View decor = activity.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = file.getAbsoluteFile().getParentFile();
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
