/*
 * A shared one-argument function that passes its String argument to a0_2.h().h, the same call
 * IceConnectionStateHandler uses to show its connection failure message.
 */
package app.call;

import app.chat.ChatService;

import androidx.lifecycle.a0_2;

public final class ErrorLogFunction extends t3.i_2 implements s3.c_2 {
    public static final ErrorLogFunction instance = new ErrorLogFunction(1);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        a0_2 bufferSpec = ChatService.bufferSpec;
        a0_2.h().h(str);
        return i3.k_2.a;
    }

    public ErrorLogFunction(int i) {
        super(i);
    }
}
