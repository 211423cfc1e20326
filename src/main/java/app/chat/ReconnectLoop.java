/*
 * Runs while the relay connection is not up: marks the service offline, then every few seconds
 * reconnects when no socket is open and there is an identity or a pending join. The next
 * connection state change cancels it.
 */
package app.chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DelayKt;

public final class ReconnectLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public static final long RETRY_MS = 10000;

    public final ChatService chatService;
    private int label;

    public ReconnectLoop(ChatService chatService, Continuation completion) {
        super(2, completion);
        this.chatService = chatService;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReconnectLoop(chatService, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReconnectLoop) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            chatService.connectedState.setValue(Boolean.FALSE);
        }
        while (true) {
            if (label == 1) {
                SocketClient socket = chatService.socket;
                boolean open = socket != null && socket.webSocket != null;
                if (!open && (chatService.identityState.getValue() != null || chatService.pendingAuth != null)) {
                    chatService.connect();
                }
            }
            label = 1;
            if (DelayKt.delay(RETRY_MS, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
    }
}
