// Stand-in for Jetpack Compose: the state made by mutableStateOf.
package runtime;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds one value. Reading it during a composition pass records the read; writing a new value
 * schedules one recomposition of every root that read it.
 */
public final class SnapshotState implements MutableState {
    private final StatePolicies policy;
    private final Set<ComposerImpl> readers = new LinkedHashSet<>();
    private volatile Object value;

    public SnapshotState(Object value, StatePolicies policy) {
        this.value = value;
        this.policy = policy != null ? policy : StatePolicies.EQUALITY_POLICY;
    }

    @Override
    public Object getValue() {
        ComposerImpl composer = ComposerImpl.current();
        if (composer != null) {
            composer.recordRead(this);
        }
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        if (policy.equivalent(value, newValue)) {
            return;
        }
        value = newValue;
        ComposerImpl[] toInvalidate;
        synchronized (readers) {
            toInvalidate = readers.toArray(new ComposerImpl[0]);
        }
        for (ComposerImpl composer : toInvalidate) {
            composer.invalidate();
        }
    }

    void addReader(ComposerImpl composer) {
        synchronized (readers) {
            readers.add(composer);
        }
    }

    void removeReader(ComposerImpl composer) {
        synchronized (readers) {
            readers.remove(composer);
        }
    }
}
