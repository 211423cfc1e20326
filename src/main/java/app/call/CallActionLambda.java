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
                this.activity.stopRinging();
                try {
                    CallManager instance = CallManager.instance;
                    if (instance == null) {
                        // A missing manager is turned into an exception, so it goes through the
                        // same ResultKt.createFailure path as a failing rejectCall, including its
                        // JSONException.
                        throw new IllegalStateException("CallManager 尚未初始化");
                    }
                    instance.rejectCall();
                } catch (Throwable throwable) {
                    ResultKt.createFailure(throwable);
                }
                this.activity.finish();
                return;
            }
            case 0: {
                this.activity.stopRinging();
                Object managerResult;
                try {
                    managerResult = CallManager.instance;
                    if (managerResult == null) {
                        throw new IllegalStateException("CallManager 尚未初始化");
                    }
                } catch (Throwable throwable) {
                    // A failure result becomes null below, so acceptCall is skipped but
                    // MainActivity is still opened.
                    managerResult = ResultKt.createFailure(throwable);
                }
                CallManager manager = (CallManager) (managerResult instanceof Result.Failure ? null : managerResult);
                if (manager != null) {
                    manager.acceptCall();
                }
                Intent intent = new Intent(this.activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // A failed launch is absorbed, so finish() still runs.
                try {
                    this.activity.startActivity(intent);
                } catch (Throwable throwable) {
                    ResultKt.createFailure(throwable);
                }
                this.activity.finish();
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
