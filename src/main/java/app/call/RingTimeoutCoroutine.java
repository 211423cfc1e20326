/*
 * Call clock, restarted by startRingTimeout with lastRingTime = now. Every second: while CONNECTED
 * it sets CallUi.seconds to the time since lastRingTime; while OUTGOING, INCOMING or CONNECTING it
 * ends the call once 45 s have passed (an outgoing call also sends hangup to the callee). It stops
 * at IDLE or ENDED.
 */
package app.call;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DelayKt;

public final class RingTimeoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public static final long RING_TIMEOUT_MS = 45_000L;

    public final CallManager manager;
    public int label;

    public RingTimeoutCoroutine(CallManager manager, Continuation completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RingTimeoutCoroutine(this.manager, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RingTimeoutCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                break;
            case 1:
                // Back from a delay.
                ResultKt.throwOnFailure(result);
                if (!tick()) {
                    return Unit.INSTANCE;
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            if (DelayKt.delay(1000L, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            if (!tick()) {
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * One step of the clock; false when the coroutine is done.
     */
    public final boolean tick() {
        CallManager callManager = this.manager;
        CallUi current = (CallUi) callManager.stateFlow.getValue();
        long elapsed = System.currentTimeMillis() - callManager.lastRingTime;
        switch (current.phase) {
            case CONNECTED:
                long seconds = elapsed / 1000;
                if (seconds != current.seconds) {
                    // Mask 495 keeps every field but seconds.
                    callManager.stateFlow.setValue(CallUi.copy(current, null, seconds, null, false, false, false, 495));
                }
                return true;
            case OUTGOING:
            case INCOMING:
            case CONNECTING:
                if (elapsed < RING_TIMEOUT_MS) {
                    return true;
                }
                if (current.phase == CallPhase.OUTGOING) {
                    ConnectCoroutine.sendHangup(callManager, "timeout");
                }
                // endCall cancels this job too; returning false finishes it.
                callManager.endCall("通话结束");
                return false;
            default:
                return false;
        }
    }
}
