// Stand-in for Jetpack Compose: the receiver of Row and button content.
package layout;

public final class RowScope {
    public static final RowScope INSTANCE = new RowScope();

    private RowScope() {
    }
}
