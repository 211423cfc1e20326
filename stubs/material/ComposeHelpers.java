// Stand-in for Jetpack Compose: runtime helpers (state, composable lambdas, inlined-layout steps).
package material;

import composition.ComposableBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import node.NodeSetter;
import runtime.CollectedState;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.MutableState;
import runtime.SkippableUpdater;
import runtime.SnapshotState;
import runtime.State;
import runtime.StatePolicies;
import ui.Modifier;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static ComposableBlock composableLambda(Composer composer, int key, Object block) {
        return new ComposableBlock(key, block, true);
    }

    public static MutableState mutableStateOf(Object value, StatePolicies policy) {
        return new SnapshotState(value, policy);
    }

    /** stateFlow is a kotlinx.coroutines.flow.StateFlow; the state's value is its current value. */
    public static State collectAsState(Object stateFlow, Composer composer) {
        return CollectedState.collect(stateFlow, composer);
    }

    /** Applies the setter to the current node (every pass builds new nodes, so always). */
    public static void setNode(Composer composer, Object value, NodeSetter setter) {
        setter.invoke(((ComposerImpl) composer).currentNode(), value);
    }

    public static void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }

    /** Function3(SkippableUpdater, Composer, changed) that gives the current node the modifier. */
    public static ComposableBlock materializerOf(Modifier modifier) {
        Function3 apply = (updater, composer, changed) -> {
            ((ComposerImpl) composer).currentNode().modifier = modifier;
            return Unit.INSTANCE;
        };
        return new ComposableBlock(0, apply, false);
    }

    public static void applyCompositeKeyHash(int hash, Composer composer, int value, NodeSetter setter) {
        ((ComposerImpl) composer).updateRememberedValue(hash);
        setNode(composer, value, setter);
    }

    /** Runs the materializer, then opens the content group with the key. */
    public static void materialize(int changed, Function3 materializer, SkippableUpdater updater,
            Composer composer, int key) {
        materializer.invoke(updater, composer, changed);
        ((ComposerImpl) composer).startReplaceableGroup(key);
    }

    /** Closes a layout: each flag true ends a node, false a replaceable group. */
    public static void endLayout(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        for (boolean node : new boolean[] {first, second, third, fourth}) {
            if (node) {
                composerImpl.endNode();
            } else {
                composerImpl.endReplaceableGroup();
            }
        }
    }
}
