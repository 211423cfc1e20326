/*
 * Foreground service that keeps the chat connection up. onCreate prepares its notification channel
 * on API 26+. Each start posts a foreground notification, reconnects the chat service if an
 * identity exists but it is offline, and registers a network callback once; onDestroy unregisters
 * that callback. The registered flag, shared by start and destroy, makes the callback be
 * registered and released at most once.
 */
package com.pelvirel.familytalk.webrtc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.IBinder;

import com.pelvirel.familytalk.MainActivity;
import com.pelvirel.familytalk.R;

import app.chat.ChatService;

import app.call.NotificationChannels;
import app.call.NetworkKeepAliveCallback;
import app.chat.Instances;

import notifications.NotificationBuilder;

import kotlin.Result;
import kotlin.ResultKt;

public final class KeepAliveService extends Service {
    public NetworkKeepAliveCallback networkCallback;
    /**
     * True only while networkCallback is registered with the ConnectivityManager.
     */
    public boolean registered;

    /** Reconnects the chat service when an identity is set but it is not connected. */
    public static void reconnectIfNeeded() {
        Object result;
        try {
            // The result of Instances.requireChatService() is cast to ChatService; a Throwable here becomes a Result.Failure,
            // and the method then returns without action.
            result = Instances.requireChatService();
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        ChatService svc = (ChatService) (result instanceof Result.Failure ? null : result);
        if (svc == null) {
            return;
        }
        // The connected value is unboxed from a Boolean, so it must be non-null.
        if (svc.identityState.getValue() != null && !(Boolean) svc.connectedState.getValue()) {
            svc.connect();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannels.prepareChannel();
            NotificationChannel channel = NotificationChannels.createKeepaliveChannel();
            // The channel's badge is hidden before the channel is created with the manager.
            NotificationChannels.hideBadge(channel);
            NotificationManager nm = getSystemService(NotificationManager.class);
            if (nm != null) {
                nm.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (this.registered) {
            ConnectivityManager cm = getSystemService(ConnectivityManager.class);
            // If the manager is unavailable, the fields keep their values.
            if (cm != null) {
                NetworkKeepAliveCallback networkCallback = this.networkCallback;
                if (networkCallback != null) {
                    try {
                        cm.unregisterNetworkCallback(networkCallback);
                    } catch (Throwable e) {
                        // An unregister error is swallowed, and the fields are still cleared
                        // afterwards.
                        ResultKt.createFailure(e);
                    }
                }
                this.networkCallback = null;
                this.registered = false;
            }
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Intent tap = new Intent(this, MainActivity.class);
        tap.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent openApp = PendingIntent.getActivity(this, 0, tap, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder builder = new NotificationBuilder(this, "family_keepalive");
        builder.notification.icon = R.drawable.ic_call_foreground;
        builder.contentTitle = NotificationBuilder.limitLength(getString(R.string.keepalive_notification_title));
        builder.contentText = NotificationBuilder.limitLength(getString(R.string.keepalive_notification_text));
        builder.contentIntent = openApp;
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.priority = Notification.PRIORITY_LOW;
        builder.category = "service";
        Notification note = builder.build();
        // startForeground runs first, so the service is in the foreground before any reconnect or
        // network work.
        startForeground(10, note);
        // Runs on every start command, so each restart retries the connection.
        reconnectIfNeeded();
        // Repeated start commands skip registration once a callback is in place.
        if (!this.registered) {
            ConnectivityManager cm = getSystemService(ConnectivityManager.class);
            if (cm != null) {
                // Listen for networks with internet capability
                NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
                NetworkKeepAliveCallback callback = new NetworkKeepAliveCallback(this);
                try {
                    cm.registerNetworkCallback(request, callback);
                    // The fields are set only after registration succeeds, so onDestroy never
                    // unregisters a callback that failed to register.
                    this.networkCallback = callback;
                    this.registered = true;
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
        }
        // Returns the same value as CallForegroundService.
        return START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
