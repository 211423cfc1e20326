/*
 * Launched by endCall: about 1.5 s after a call ENDED, if the state still shows that ended call,
 * it returns to the IDLE CallUi so the chat shows again.
 */
package app.call;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DelayKt;

/**
 * A two-step state machine. On the first run, label 0 sets label 1 and waits ENDED_SHOWN_MS. The
 * resume lands in case 1, where a failed result, such as cancellation, is rethrown before the
 * state is touched. An unknown label throws.
 */
public final class EndCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public static final long ENDED_SHOWN_MS = 1_500L;

    /**
     * Read only after the delay, so the state checked is the state at that moment, not at launch.
     */
    public final CallManager manager;
    /**
     * The id of the call that ended, read when endCall creates this coroutine.
     */
    public final String callId;
    public int label;

    /**
     * Captures manager.callId now, while it still names the ended call, so a later change to the
     * manager's id does not move this check to another call.
     */
    public EndCoroutine(CallManager manager, Continuation completion) {
        this(manager, manager.callId, completion);
    }

    private EndCoroutine(CallManager manager, String callId, Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.callId = callId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Passes the captured id on rather than rereading manager.callId, so the coroutine that
        // actually runs compares against the id fixed at construction.
        return new EndCoroutine(this.manager, this.callId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EndCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (DelayKt.delay(ENDED_SHOWN_MS, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        CallUi current = (CallUi) this.manager.stateFlow.getValue();
        // Both conditions must hold. If the phase has left ENDED, or the ended state now belongs
        // to a different call id, the state is left alone, so a newer call's screen is never reset
        // by an older call's timer.
        if (current.phase == CallPhase.ENDED && current.callId.equals(this.callId)) {
            this.manager.stateFlow.setValue(new CallUi(null, null, null, false, null, false, 511));
        }
        return Unit.INSTANCE;
    }
}
