/*
 * Full-screen incoming-call screen: it wakes the device and shows over the lock screen, starts a
 * ringtone and a repeating vibration, and renders the call UI with the caller name and video flag
 * from the intent. stopRinging releases both, and onDestroy calls it so ringing ends with the
 * screen.
 */
package com.pelvirel.familytalk.webrtc;

import android.app.KeyguardManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.WindowManager;

import base.BaseActivity;

import content.ContentSetter;

import app.call.IncomingCallLambda;
import app.call.NotificationChannels;
import app.call.PlatformCompat;
import app.call.IncomingCallWindowFlags;

import composition.ComposableBlock;

import kotlin.ResultKt;

public final class IncomingCallActivity extends BaseActivity {
    /**
     * Kept in fields so stopRinging can reach them; both are null once stopped.
     */
    public Vibrator vibrator;
    public Ringtone ringtone;

    /**
     * Stops and clears each field; because both are nulled, a second call does nothing, and any
     * error is wrapped and dropped.
     */
    public final void stopRinging() {
        try {
            Ringtone ringtone = this.ringtone;
            if (ringtone != null) {
                ringtone.stop();
            }
            this.ringtone = null;
            Vibrator vibrator = this.vibrator;
            if (vibrator != null) {
                vibrator.cancel();
            }
            this.vibrator = null;
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int sdk = Build.VERSION.SDK_INT;
        // API 27 and up use the activity helpers; older versions fall back to window flags.
        if (sdk >= 27) {
            IncomingCallWindowFlags.showWhenLocked(this);
            IncomingCallWindowFlags.turnScreenOn(this);
            KeyguardManager km = getSystemService(KeyguardManager.class);
            if (km != null) {
                NotificationChannels.dismissKeyguard(km, this);
            }
        } else {
            // Show when locked, turn screen on, dismiss keyguard
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        String name = getIntent().getStringExtra("name");
        if (name == null) {
            // Fallback caller name, used when the intent has no name extra.
            name = "家人";
        }
        // Defaults to an audio call when the extra is missing.
        boolean video = getIntent().getBooleanExtra("video", false);
        try {
            Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            if (defaultUri == null) {
                // Without a default ringtone, the default notification sound is tried.
                defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
            this.ringtone = RingtoneManager.getRingtone(getApplicationContext(), defaultUri);
            // Looping is applied only from API 28; below that the ringtone plays once.
            if (sdk >= 28) {
                Ringtone ringtone = this.ringtone;
                if (ringtone != null) {
                    PlatformCompat.loopRingtone(ringtone);
                }
            }
            Ringtone ringtone = this.ringtone;
            if (ringtone != null) {
                ringtone.play();
            }
            this.vibrator = getSystemService(Vibrator.class);
            if (sdk >= 26) {
                Vibrator vibrator = this.vibrator;
                if (vibrator != null) {
                    // The pattern starts at once, vibrates for 800 ms, then pauses for 800 ms.
                    long[] timings = new long[3];
                    timings[0] = 0;
                    timings[1] = 800;
                    timings[2] = 800;
                    vibrator.vibrate(NotificationChannels.createWaveformEffect(timings));
                }
            } else {
                Vibrator vibrator = this.vibrator;
                if (vibrator != null) {
                    // Repeat index 0 restarts the pattern from its start until it is cancelled.
                    vibrator.vibrate(new long[]{0, 800, 800}, 0);
                }
            }
        } catch (Throwable e) {
            // A failure while setting up sound or vibration is swallowed so the call screen still
            // appears.
            ResultKt.createFailure(e);
        }
        IncomingCallLambda screen = new IncomingCallLambda(this, name, video, 2);
        ContentSetter.setContent(this, new ComposableBlock(1575495017, screen, true));
    }

    @Override
    public final void onDestroy() {
        // Ringing stops before the activity is torn down.
        stopRinging();
        super.onDestroy();
    }
}
