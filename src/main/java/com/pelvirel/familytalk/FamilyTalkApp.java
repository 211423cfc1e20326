/*
 * Application start-up: creates the chat service and call manager from the application itself,
 * then starts the keep-alive service when an identity handle is present.
 */
package com.pelvirel.familytalk;

import android.app.Application;

import androidx.lifecycle.a0_2;

import com.pelvirel.familytalk.webrtc.KeepAliveService;

import app.chat.ChatService;

import app.call.CallManager;
import app.call.ui.AppUtils;

public final class FamilyTalkApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        a0_2 companion = ChatService.companion;
        FamilyTalkApp familyTalkApp = this;
        // Unlike BootReceiver, errors from this call are not caught and escape onCreate.
        ChatService chatService = companion.i(familyTalkApp);
        a0_2 companion2 = CallManager.companion;
        FamilyTalkApp familyTalkApp2 = this;
        companion2.j(familyTalkApp2);
        if (chatService.identityState.getValue() != null) {
            int flag = KeepAliveService.DEFAULT_FLAG;
            AppUtils.startKeepAliveService(familyTalkApp2);
        }
    }
}
