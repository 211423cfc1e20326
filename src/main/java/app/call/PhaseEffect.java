/*
 * The incoming-call screen's effect: follows the call phase into the screen's state and, once the
 * call is no longer INCOMING (answered, declined, ended or timed out), stops ringing and closes
 * the screen.
 */
package app.call;

import com.pelvirel.familytalk.webrtc.IncomingCallActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import runtime.MutableState;

/**
 * Collects callState for as long as its scope lives and mirrors each phase into the screen's phase
 * state. On the first emission that is not INCOMING, it stops the ringing and finishes the
 * activity.
 */
public final class PhaseEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState phase;
    public final IncomingCallActivity activity;
    private int label;

    public PhaseEffect(MutableState phase, IncomingCallActivity activity, Continuation completion) {
        super(2, completion);
        this.phase = phase;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PhaseEffect(phase, activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PhaseEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs before the label check, so a failed result, such as cancellation when the screen
        // leaves composition, ends the effect by throwing.
        ResultKt.throwOnFailure(result);
        // Label 1 means collection has already been started once, so a resume only completes the
        // coroutine.
        if (label == 1) {
            return Unit.INSTANCE;
        }
        label = 1;
        CallManager callManager = CallManager.instance;
        // With no CallManager there is no call to show, so the screen closes at once instead of
        // ringing.
        if (callManager == null) {
            activity.stopRinging();
            activity.finish();
            return Unit.INSTANCE;
        }
        FlowCollector collector = new FlowCollector() {
            @Override
            public Object emit(Object value, Continuation continuation) {
                CallPhase current = ((CallUi) value).phase;
                phase.setValue(current);
                // The isFinishing check keeps a burst of later states, for example CONNECTING then
                // CONNECTED, from calling stopRinging and finish more than once.
                if (current != CallPhase.INCOMING && !activity.isFinishing()) {
                    activity.stopRinging();
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        };
        // Collecting a StateFlow never completes by itself; it stays suspended until this effect's
        // scope is cancelled.
        Object collected = callManager.callState.collect(collector, this);
        return collected == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collected : Unit.INSTANCE;
    }
}
