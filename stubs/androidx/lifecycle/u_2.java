// Stand-in for AndroidX LifecycleRegistry (androidx.lifecycle:lifecycle-runtime), under the name the app uses.
package androidx.lifecycle;

import java.util.ArrayList;

public final class u_2 extends Lifecycle {
    /** Current state. */
    public Lifecycle.State f = Lifecycle.State.INITIALIZED;
    private final LifecycleOwner owner;
    private final ArrayList<LifecycleObserver> observers = new ArrayList<>();

    public u_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** addObserver. */
    public void a(LifecycleObserver observer) {
        addObserver(observer);
    }

    /** Adds the observer and brings it up to the current state. */
    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        Lifecycle.State state = Lifecycle.State.INITIALIZED;
        while (state.compareTo(f) < 0 && observers.contains(observer)) {
            Lifecycle.Event event = Lifecycle.Event.upFrom(state);
            send(observer, event);
            state = event.getTargetState();
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return f;
    }

    /** Moves step by step to the target state, telling every observer each event on the way. */
    public void moveTo(Lifecycle.State target) {
        while (f != target) {
            Lifecycle.Event event = f.compareTo(target) < 0
                    ? Lifecycle.Event.upFrom(f) : Lifecycle.Event.downFrom(f);
            if (event == null) {
                // INITIALIZED has no event down to DESTROYED.
                f = target;
                return;
            }
            f = event.getTargetState();
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                if (observers.contains(observer)) {
                    send(observer, event);
                }
            }
        }
    }

    private void send(LifecycleObserver observer, Lifecycle.Event event) {
        if (observer instanceof LifecycleEventObserver) {
            ((LifecycleEventObserver) observer).onStateChanged(owner, event);
        }
    }
}
