/*
 * Marker values shared by LazyConsensus and ListNode: NO_DECISION while no value is decided,
 * CLOSED for a closed list.
 */
package coroutines;

import kotlinx.coroutines.internal.Symbol;

public final class Symbols {
    public static final Object NO_DECISION = new Symbol("NO_DECISION");
    public static final Object CLOSED = new Symbol("CLOSED");

    private Symbols() {
    }
}
