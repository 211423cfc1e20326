/*
 * A shared one-argument function that passes its String argument to a0_2.h().h, the same call
 * IceConnectionStateHandler uses to show its connection failure message.
 */
package app.call;

import app.chat.ChatService;

import androidx.lifecycle.a0_2;

public final class ErrorLogFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ErrorLogFunction instance = new ErrorLogFunction(1);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        a0_2 bufferSpec = ChatService.companion;
        a0_2.h().showError(str);
        return kotlin.Unit.INSTANCE;
    }

    public ErrorLogFunction(int i) {
        super(i);
    }
}
