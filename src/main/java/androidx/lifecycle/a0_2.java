/*
 * The companion of ChatService and CallManager: gets or creates the one instance of each. Both
 * hold the application context, so any context may be passed.
 */
package androidx.lifecycle;

import android.content.Context;

import app.call.CallManager;
import app.chat.ChatService;

public final class a0_2 {
    public final int kind;

    public a0_2(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * The chat service, or IllegalStateException when nothing has created it yet.
     */
    public static ChatService h() {
        ChatService chatService = ChatService.instance;
        if (chatService == null) {
            throw new IllegalStateException("ChatService 尚未初始化");
        }
        return chatService;
    }

    public ChatService i(Context context) {
        ChatService chatService = ChatService.instance;
        if (chatService == null) {
            synchronized (this) {
                chatService = ChatService.instance;
                if (chatService == null) {
                    chatService = new ChatService(context.getApplicationContext());
                    ChatService.instance = chatService;
                }
            }
        }
        return chatService;
    }

    public CallManager j(Context context) {
        CallManager callManager = CallManager.instance;
        if (callManager == null) {
            synchronized (this) {
                callManager = CallManager.instance;
                if (callManager == null) {
                    callManager = new CallManager(context.getApplicationContext());
                    CallManager.instance = callManager;
                }
            }
        }
        return callManager;
    }
}
