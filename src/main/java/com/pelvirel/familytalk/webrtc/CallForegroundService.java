/*
 * Foreground service for an active call. Each start creates the call notification channel on API
 * 26+, builds a notification whose tap opens MainActivity, and moves the service to the foreground
 * with it.
 */
package com.pelvirel.familytalk.webrtc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.pelvirel.familytalk.MainActivity;
import com.pelvirel.familytalk.R;

import app.call.NotificationChannels;

import notifications.NotificationBuilder;

public final class CallForegroundService extends Service {
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannels.prepareChannel();
            // Notification channels exist only from API 26; older versions post without one.
            NotificationChannel callChannel = NotificationChannels.createCallChannel();
            NotificationManager nm = getSystemService(NotificationManager.class);
            if (nm != null) {
                nm.createNotificationChannel(callChannel);
            }
        }
        Intent tap = new Intent(this, MainActivity.class);
        tap.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent openApp = PendingIntent.getActivity(this, 0, tap, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder builder = new NotificationBuilder(this, "family_call");
        builder.notification.icon = R.drawable.ic_call_foreground;
        // The title and text pass through limitLength before they are stored.
        builder.contentTitle = NotificationBuilder.limitLength(getString(R.string.call_notification_title));
        builder.contentText = NotificationBuilder.limitLength(getString(R.string.call_notification_text));
        builder.contentIntent = openApp;
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.category = "call";
        Notification note = builder.build();
        // Uses notification id 1, distinct from the id 10 that KeepAliveService uses, so the two
        // notifications do not replace each other.
        startForeground(1, note);
        return START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service works only when started.
        return null;
    }
}
