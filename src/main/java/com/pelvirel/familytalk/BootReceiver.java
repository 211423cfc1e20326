/*
 * Broadcast receiver that fetches the chat service for the application context and, when an
 * identity handle is already set, starts the keep-alive service.
 */
package com.pelvirel.familytalk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.chat.ChatService;

import app.call.ui.AppUtils;

import kotlin.Result;
import kotlin.ResultKt;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Object result;
        try {
            result = ChatService.companion.getChatService(context.getApplicationContext());
        } catch (Throwable e) {
            // Any Throwable while fetching the service becomes a Result.Failure, which the next line maps
            // to null so the receiver quietly returns.
            result = ResultKt.createFailure(e);
        }
        ChatService svc = (ChatService) (result instanceof Result.Failure ? null : result);
        if (svc == null) {
            return;
        }
        // Without a handle value, nothing is started.
        if (svc.identityState.getValue() != null) {
            AppUtils.startKeepAliveService(context.getApplicationContext());
        }
    }
}
