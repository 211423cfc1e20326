/*
 * The app's helpers: starting the keep-alive service, and the chat and call screens' composables.
 */
package app.call.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pelvirel.familytalk.webrtc.KeepAliveService;

import java.text.SimpleDateFormat;
import java.util.List;

import app.call.CallManager;
import app.call.CallUi;
import app.call.RtcEngine;
import app.chat.ChatMessage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import ui.Modifier;
import vector.ImageVector;

public final class AppUtils {
    public static ImageVector dnsIcon;

    private AppUtils() {
    }

    /**
     * Starts KeepAliveService in the foreground on API 26+; a refused start is ignored.
     */
    public static void startKeepAliveService(Context context) {
        Intent intent = new Intent(context, KeepAliveService.class);
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Throwable ignored) {
            // Background start limits may refuse it; the next app start tries again.
        }
    }

    public static void JoinScreen(boolean busy, String notice, Function2 onJoin, Composer composer, int changed) {
    }

    public static void ChatScreen(List messages, String myId, List members, boolean connected, Function1 onSend, Function1 onRead, Function1 onOpenSettings, Function1 onLogout, Composer composer, int changed) {
    }

    public static void MessageBubble(ChatMessage message, boolean mine, SimpleDateFormat format, Composer composer, int changed) {
    }

    public static void CallOverlay(CallManager callManager, Composer composer, int changed) {
    }

    public static void CallScreen(CallUi callUi, CallManager callManager, Composer composer, int changed) {
    }

    public static void CallActions(CallUi callUi, CallManager callManager, Composer composer, int changed) {
    }

    public static void VideoPanel(RtcEngine engine, boolean remote, boolean mirror, Modifier modifier, Composer composer, int changed, int defaults) {
    }

    public static void ToggleButton(ImageVector icon, String label, boolean enabled, boolean selected, Function0 onClick, Composer composer, int changed, int defaults) {
    }

    public static void IconLabel(ImageVector icon, String label, long tint, boolean enabled, Function0 onClick, Composer composer, int changed, int defaults) {
    }

    public static ImageVector getCallEndIcon() {
        return null;
    }
}
