/*
 * Runs zero-argument actions that reset ChatService state, chosen by variant: 0 and 1 pass null to
 * sessionFlow, 2 passes null to errorFlow, and any other value logs out completely. invoke always
 * just calls perform, which branches on the same variant.
 */
package app.family.ui;

import app.chat.ChatService;
import app.chat.ChatSocket;

import jobs.v0_2;

import j3.s_2;

public final class LogoutHandler extends t3.i_2 implements s3.a_2 {
    public final int variant;
    public final ChatService $viewModel;

    public LogoutHandler(ChatService chatService, int variant) {
        super(0);
        this.variant = variant;
        this.$viewModel = chatService;
    }

    public final void perform() {
        ChatService chatService = this.$viewModel;
        switch (variant) {
            // FamilyChatScreen uses variant 0 for the family-created dialog and
            // FamilyCodeSubmitter uses variant 1 for its button; the dialog is drawn only while
            // session is non-null.
            case 0:
                chatService.sessionFlow.k(null);
                return;
            case 1:
                chatService.sessionFlow.k(null);
                return;
            case 2:
                chatService.errorFlow.k(null);
                return;
            default:
                {
                    // Clear the stored session and disconnect
                    chatService.store.prefs.edit().remove("token").remove("family_code").remove("my_id").remove("my_name")
                            .remove("messages_cache").apply();
                    chatService.identityFlow.k(null);
                    s_2 empty = s_2.h;
                    chatService.membersFlow.k(empty);
                    chatService.messagesFlow.k(empty);
                    chatService.saveMessagesCache(empty);
                    chatService.iceServers = empty;
                    // authJob is cleared so a later CONNECTED state does not resend an old join;
                    // with the token also removed, that branch then sends nothing.
                    chatService.authJob = null;
                    v0_2 job = chatService.heartbeatJob;
                    if (job != null) {
                        job.a(null);
                    }
                    chatService.heartbeatJob = null;
                    ChatSocket socket = chatService.socket;
                    if (socket != null) {
                        socket.close();
                    }
                    // The socket reference is dropped after close, so the next join from
                    // FamilyCodeSubmitter calls connect() again.
                    chatService.socket = null;
                    chatService.connectedFlow.k(Boolean.FALSE);
                    return;
                }
        }
    }

    @Override // s3.a_2
    public final Object invoke() {
        i3.k_2 unit = i3.k_2.a;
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
