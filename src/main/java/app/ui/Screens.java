/*
 * The signed-in chat screen, the error dialog and the settings toggle.
 */
package app.ui;

import java.util.List;

import app.call.CallManager;
import app.chat.ChatService;
import app.chat.Identity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import runtime.Composer;

public final class Screens {
    private Screens() {
    }

    public static void ChatScreen(ChatService chatService, CallManager callManager, Identity identity, boolean connected, List messages, List members, Function1 onSend, Composer composer, int changed) {
    }

    public static void ErrorDialog(String message, Function0 onDismiss, Composer composer, int changed) {
    }

    public static void ToggleContent(int keyHash, boolean checked, Function1 onChange, Composer composer, int changed) {
    }
}
