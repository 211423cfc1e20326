/*
 * A shared one-argument function that passes its String argument to Instances.requireChatService().showError, the same call
 * IceConnectionStateHandler uses to show its connection failure message.
 */
package app.call;

import app.chat.Instances;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorLogFunction extends Lambda implements Function1 {
    public static final ErrorLogFunction instance = new ErrorLogFunction(1);

    @Override
    public final Object invoke(Object value) {
        String message = (String) value;
        Instances.requireChatService().showError(message);
        return Unit.INSTANCE;
    }

    public ErrorLogFunction(int arity) {
        super(arity);
    }
}
