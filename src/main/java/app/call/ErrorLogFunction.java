/*
 * A shared one-argument function that passes its String argument to a0_2.h().showError, the same call
 * IceConnectionStateHandler uses to show its connection failure message.
 */
package app.call;

import app.chat.ChatService;

import androidx.lifecycle.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorLogFunction extends Lambda implements Function1 {
    public static final ErrorLogFunction instance = new ErrorLogFunction(1);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        a0_2 bufferSpec = ChatService.companion;
        a0_2.h().showError(str);
        return Unit.INSTANCE;
    }

    public ErrorLogFunction(int i) {
        super(i);
    }
}
