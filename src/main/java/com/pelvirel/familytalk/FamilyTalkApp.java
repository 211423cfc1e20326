/*
 * Application start-up: creates the chat service and call manager from the application itself,
 * then starts the keep-alive service when an identity handle is present.
 */
package com.pelvirel.familytalk;

import android.app.Application;

import app.chat.ChatService;

import app.call.CallManager;
import app.call.ui.AppUtils;

public final class FamilyTalkApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // Unlike BootReceiver, errors from this call are not caught and escape onCreate.
        ChatService chatService = ChatService.companion.getChatService(this);
        CallManager.companion.getCallManager(this);
        if (chatService.identityState.getValue() != null) {
            AppUtils.startKeepAliveService(this);
        }
    }
}
