/*
 * The companion of ChatService and CallManager: gets or creates the one instance of each. Both
 * hold the application context, so any context may be passed.
 */
package app.chat;

import android.content.Context;

import app.call.CallManager;

public final class Instances {
    public final int kind;

    public Instances(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * The chat service, or IllegalStateException when nothing has created it yet.
     */
    public static ChatService requireChatService() {
        ChatService chatService = ChatService.instance;
        if (chatService == null) {
            throw new IllegalStateException("ChatService 尚未初始化");
        }
        return chatService;
    }

    public ChatService getChatService(Context context) {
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

    public CallManager getCallManager(Context context) {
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
