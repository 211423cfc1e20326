// Stand-in for Jetpack Compose: a composable lambda, forwarding to its block inside its own group.
package composition;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import runtime.ComposerImpl;

/**
 * Wraps a block that is a Function2 (composer, changed), a Function3 (receiver, composer, changed)
 * or a Function4 (receiver, index, composer, changed), and runs it inside a group with its key.
 */
public final class ComposableBlock implements Function2, Function3, Function4 {
    public final int key;
    public final Object block;

    public ComposableBlock(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
    }

    private ComposerImpl enter(Object composer) {
        if (composer instanceof ComposerImpl) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startGroup(key);
            return composerImpl;
        }
        return null;
    }

    private static Object leave(ComposerImpl composer, Object result) {
        if (composer != null) {
            composer.endGroup();
        }
        return result;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl c = enter(composer);
        return leave(c, ((Function2) block).invoke(composer, changed));
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        ComposerImpl c = enter(composer);
        return leave(c, ((Function3) block).invoke(receiver, composer, changed));
    }

    @Override
    public Object invoke(Object receiver, Object index, Object composer, Object changed) {
        ComposerImpl c = enter(composer);
        return leave(c, ((Function4) block).invoke(receiver, index, composer, changed));
    }
}
