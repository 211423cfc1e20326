/*
 * Static helpers that build the app's notification channels and apply single platform settings to
 * channels, vibration, the keyguard and autofill.
 */
package app.call;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.VibrationEffect;
import android.view.View;

public abstract class NotificationChannels {
    public static NotificationChannel createKeepaliveChannel() {
        // Low importance keeps this persistent background channel quiet.
        return new NotificationChannel("family_keepalive", "后台在线", NotificationManager.IMPORTANCE_LOW);
    }

    public static void hideBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static NotificationChannel createCallChannel() {
        // High importance lets call notifications pop up on screen.
        return new NotificationChannel("family_call", "通话", NotificationManager.IMPORTANCE_HIGH);
    }

    public static VibrationEffect createWaveformEffect(long[] timings) {
        // Repeat index 0 makes the waveform loop from its start until the vibration is cancelled.
        return VibrationEffect.createWaveform(timings, 0);
    }

    public static void prepareChannel() {
    }

    public static void dismissKeyguard(KeyguardManager keyguardManager, Activity activity) {
        keyguardManager.requestDismissKeyguard(activity, null);
    }

    public static void setCallDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("语音与视频通话来电");
    }

    public static void markAutofillImportant(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    public static NotificationChannel createIncomingCallChannel() {
        return new NotificationChannel("family_incoming_call", "来电", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void enableChannelVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }
}
