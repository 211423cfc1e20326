// Stand-in for Jetpack Compose: makes new layout nodes for createNode.
package node;

import kotlin.jvm.functions.Function0;

public final class NodeFactory implements Function0 {
    @Override
    public Object invoke() {
        return new LayoutNode();
    }
}
