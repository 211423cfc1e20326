// Stand-in for Jetpack Compose: the composer type that composable functions receive.
package runtime;

/**
 * Passed to every composable; callers cast it to {@link ComposerImpl}, which does the work.
 */
public interface Composer {
    Companion Companion = new Companion();

    final class Companion {
        private static final Object EMPTY = new Object() {
            @Override
            public String toString() {
                return "Empty";
            }
        };

        /** What {@link ComposerImpl#rememberedValue()} returns for a slot that holds nothing yet. */
        public Object getEmpty() {
            return EMPTY;
        }
    }
}
