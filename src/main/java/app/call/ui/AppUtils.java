/*
 * The app's helpers: starting the keep-alive service, and the chat and call screens' composables.
 */
package app.call.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pelvirel.familytalk.webrtc.KeepAliveService;

public final class AppUtils {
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
}
