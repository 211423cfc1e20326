// Stand-in for Jetpack Compose: the receiver of lazy list item content.
package layout;

public final class LazyItemScope {
    public static final LazyItemScope INSTANCE = new LazyItemScope();

    private LazyItemScope() {
    }
}
