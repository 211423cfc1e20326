/*
 * Static helpers that build the app's notification channels and apply single platform settings to
 * channels, vibration, the keyguard and autofill.
 */
package app.call;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.os.VibrationEffect;
import android.view.View;

public abstract class NotificationChannels {
    public static NotificationChannel createKeepaliveChannel() {
        // Importance 2 is the platform's low level, so this persistent background channel stays
        // quiet.
        return new NotificationChannel("family_keepalive", "后台在线", 2);
    }

    public static void hideBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static NotificationChannel createCallChannel() {
        // Importance 4 is the platform's high level, which lets call notifications pop up on
        // screen.
        return new NotificationChannel("family_call", "通话", 4);
    }

    public static VibrationEffect createWaveformEffect(long[] jArr) {
        // Repeat index 0 makes the waveform loop from its start until the vibration is cancelled.
        return VibrationEffect.createWaveform(jArr, 0);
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
        // Value 1 marks the view as important for autofill.
        view.setImportantForAutofill(1);
    }

    public static NotificationChannel createIncomingCallChannel() {
        return new NotificationChannel("family_incoming_call", "来电", 4);
    }

    public static void enableChannelVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }
}
