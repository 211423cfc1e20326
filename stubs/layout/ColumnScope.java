// Stand-in for Jetpack Compose: the receiver of Column content, and the weight modifier.
package layout;

import ui.Modifier;

public final class ColumnScope {
    private ColumnScope() {
    }

    /** weight(1f): takes a share of the free space of a Column or Row. */
    public static Modifier weight(Modifier modifier) {
        return weight(modifier, 1f);
    }

    public static Modifier weight(Modifier modifier, float weight) {
        return Modifier.chain(modifier, new Modifier.Element(Modifier.WEIGHT, weight, 0f, null, null));
    }
}
