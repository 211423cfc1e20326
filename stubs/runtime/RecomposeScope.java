// Stand-in for Jetpack Compose: a restart scope returned by endRestartGroup.
package runtime;

import kotlin.jvm.functions.Function2;

/**
 * The stand-in always recomposes from the root, so {@link ComposerImpl#endRestartGroup()} returns
 * null and no scope is ever restarted on its own.
 */
public final class RecomposeScope {
    public void updateScope(Function2 block) {
    }
}
