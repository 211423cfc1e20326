/*
 * Runs zero-argument actions that reset ChatService state, chosen by variant: 0 and 1 pass null to
 * sessionState, 2 passes null to errorState, and any other value logs out completely. invoke always
 * just calls perform, which branches on the same variant.
 */
package app.family.ui;

import app.chat.ChatService;
import app.chat.SocketClient;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;

public final class LogoutHandler extends Lambda implements Function0 {
    public final int variant;
    public final ChatService chatService;

    public LogoutHandler(ChatService chatService, int variant) {
        super(0);
        this.variant = variant;
        this.chatService = chatService;
    }

    public final void perform() {
        switch (variant) {
            // FamilyChatScreen uses variant 0 for the family-created dialog and
            // FamilyCodeSubmitter uses variant 1 for its button; the dialog is drawn only while
            // session is non-null.
            case 0:
                chatService.sessionState.setValue(null);
                return;
            case 1:
                chatService.sessionState.setValue(null);
                return;
            case 2:
                chatService.errorState.setValue(null);
                return;
            default:
                {
                    // Clear the stored session and disconnect
                    chatService.prefsStore.prefs.edit().remove("token").remove("family_code").remove("my_id").remove("my_name")
                            .remove("messages_cache").apply();
                    chatService.identityState.setValue(null);
                    List empty = CollectionsKt.emptyList();
                    chatService.membersState.setValue(empty);
                    chatService.messagesState.setValue(empty);
                    chatService.saveMessagesCache(empty);
                    chatService.iceServers = empty;
                    // pendingAuth is cleared so a later CONNECTED state does not resend an old join;
                    // with the token also removed, that branch then sends nothing.
                    chatService.pendingAuth = null;
                    Job job = chatService.reconnectJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    chatService.reconnectJob = null;
                    SocketClient socket = chatService.socket;
                    if (socket != null) {
                        socket.close();
                    }
                    // The socket reference is dropped after close, so the next join from
                    // FamilyCodeSubmitter calls connect() again.
                    chatService.socket = null;
                    chatService.connectedState.setValue(Boolean.FALSE);
                    return;
                }
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
