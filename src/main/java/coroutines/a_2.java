/*
 * Marker values shared by LazyConsensus and ListNode: a = no decision yet, b = list closed.
 */
package coroutines;

import kotlinx.coroutines.internal.Symbol;

public final class a_2 {
    public static final Object a = new Symbol("NO_DECISION");
    public static final Object b = new Symbol("CLOSED");

    private a_2() {
    }
}
