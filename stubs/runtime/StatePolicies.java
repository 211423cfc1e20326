// Stand-in for Jetpack Compose: the policy deciding when a state write counts as a change.
package runtime;

import java.util.Objects;

public final class StatePolicies {
    /** Writes of an equal value (Objects.equals) change nothing. */
    public static final StatePolicies EQUALITY_POLICY = new StatePolicies();

    private StatePolicies() {
    }

    public boolean equivalent(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
