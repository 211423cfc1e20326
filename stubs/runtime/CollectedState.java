// Stand-in for Jetpack Compose: the state made by collectAsState from a StateFlow.
package runtime;

import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Its value is the flow's current value. While it stays in the composition a collector on the
 * main dispatcher schedules a recomposition whenever the flow takes a value other than the last
 * one read.
 */
public final class CollectedState implements State, Forgettable {
    private final StateFlow flow;
    private final Job collector;
    private volatile Object seen;

    private CollectedState(StateFlow flow, ComposerImpl composer) {
        this.flow = flow;
        this.seen = flow.getValue();
        Function2 onValue = (value, continuation) -> {
            if (!Objects.equals(value, seen)) {
                seen = value;
                composer.invalidate();
            }
            return Unit.INSTANCE;
        };
        this.collector = FlowKt.launchIn(FlowKt.onEach(flow, onValue), composer.getCoroutineScope());
    }

    /** Remembers one collected state per call site and flow. */
    public static State collect(Object stateFlow, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object previous = composerImpl.rememberedValue();
        if (previous instanceof CollectedState && ((CollectedState) previous).flow == stateFlow) {
            return (State) previous;
        }
        CollectedState state = new CollectedState((StateFlow) stateFlow, composerImpl);
        composerImpl.updateRememberedValue(state);
        return state;
    }

    @Override
    public Object getValue() {
        Object value = flow.getValue();
        seen = value;
        return value;
    }

    @Override
    public void forget() {
        collector.cancel((CancellationException) null);
    }
}
