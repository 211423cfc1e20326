// Stand-in for Jetpack Compose: the receiver of a lazy column's content; items compose at once.
package layout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import runtime.ComposerImpl;

public final class LazyListScope {
    private final ComposerImpl composer;

    LazyListScope(ComposerImpl composer) {
        this.composer = composer;
    }

    /** content is Function3(LazyItemScope, Composer, changed); key may be null. */
    public void item(Object key, Function3 content) {
        composer.startGroup(key != null ? key : "item");
        content.invoke(LazyItemScope.INSTANCE, composer, 0);
        composer.endGroup();
    }

    /** key is Function1(index) or null; content is Function4(LazyItemScope, index, Composer, changed). */
    public void items(int count, Function1 key, Function4 content) {
        for (int i = 0; i < count; i++) {
            composer.startGroup(key != null ? key.invoke(i) : i);
            content.invoke(LazyItemScope.INSTANCE, i, composer, 0);
            composer.endGroup();
        }
    }
}
