/*
 * Broadcast receiver that fetches the chat service for the application context and, when an
 * identity handle is already set, starts the keep-alive service.
 */
package com.pelvirel.familytalk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvirel.familytalk.webrtc.KeepAliveService;

import app.chat.ChatService;

import app.call.ui.AppUtils;

import kotlin.Result;
import kotlin.ResultKt;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Object obj;
        try {
            obj = ChatService.companion.getChatService(context.getApplicationContext());
        } catch (Throwable th) {
            // Any Throwable while fetching the service becomes a Result.Failure, which the next line maps
            // to null so the receiver quietly returns.
            obj = ResultKt.createFailure(th);
        }
        ChatService svc = (ChatService) (obj instanceof Result.Failure ? null : obj);
        if (svc == null) {
            return;
        }
        // Without a handle value, nothing is started.
        if (svc.identityState.getValue() != null) {
            int flag = KeepAliveService.DEFAULT_FLAG;
            Context applicationContext2 = context.getApplicationContext();
            AppUtils.startKeepAliveService(applicationContext2);
        }
    }
}
