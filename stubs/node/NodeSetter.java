// Stand-in for Jetpack Compose: sets one property of a layout node, as Function2(node, value).
package node;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NodeSetter implements Function2 {
    private final int what;

    NodeSetter(int what) {
        this.what = what;
    }

    @Override
    public Object invoke(Object node, Object value) {
        ((LayoutNode) node).set(what, value);
        return Unit.INSTANCE;
    }
}
