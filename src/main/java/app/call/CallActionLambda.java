/*
 * Button actions for IncomingCallActivity: mode 0 accepts the call and brings MainActivity
 * forward, and any other mode rejects it. Both stop the ringing first and always finish the
 * activity, even when CallManager.instance is missing or the call action fails.
 */
package app.call;

import android.content.Intent;

import com.pelvirel.familytalk.MainActivity;
import com.pelvirel.familytalk.webrtc.IncomingCallActivity;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallActionLambda extends Lambda implements Function0 {
    /**
     * IncomingCallLambda passes mode 0 as the accept callback and mode 1 as the reject callback.
     */
    public final int mode;
    public final IncomingCallActivity activity;

    public CallActionLambda(IncomingCallActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    public final void perform() {
        switch (this.mode) {
            default: {
                IncomingCallActivity incomingCallActivity = this.activity;
                incomingCallActivity.stopRinging();
                try {
                    CallManager instance = CallManager.instance;
                    if (instance == null) {
                        // A missing manager is turned into an exception, so it goes through the
                        // same ResultKt.createFailure path as a failing rejectCall, including its
                        // JSONException.
                        throw new IllegalStateException("CallManager 尚未初始化");
                    }
                    instance.rejectCall();
                } catch (Throwable ignored) {
                    ResultKt.createFailure(ignored);
                }
                incomingCallActivity.finish();
                return;
            }
            case 0: {
                IncomingCallActivity incomingCallActivity2 = this.activity;
                incomingCallActivity2.stopRinging();
                Object object;
                try {
                    object = CallManager.instance;
                    if (object == null) {
                        throw new IllegalStateException("CallManager 尚未初始化");
                    }
                } catch (Throwable ignored) {
                    // A failure result becomes null below, so acceptCall is skipped but
                    // MainActivity is still opened.
                    object = ResultKt.createFailure(ignored);
                }
                CallManager cm = (CallManager) (object instanceof Result.Failure ? null : object);
                if (cm != null) {
                    cm.acceptCall();
                }
                Intent intent = new Intent(incomingCallActivity2, MainActivity.class);
                // NEW_TASK | SINGLE_TOP | CLEAR_TOP
                intent.setFlags(872415232);
                // A failed launch is absorbed, so finish() still runs.
                try {
                    incomingCallActivity2.startActivity(intent);
                } catch (Throwable ignored) {
                    ResultKt.createFailure(ignored);
                }
                incomingCallActivity2.finish();
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        this.perform();
        return Unit.INSTANCE;
    }
}
