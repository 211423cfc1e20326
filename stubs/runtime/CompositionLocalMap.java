// Stand-in for Jetpack Compose: composition locals (none are provided or consumed here).
package runtime;

public final class CompositionLocalMap {
    public static final CompositionLocalMap EMPTY = new CompositionLocalMap();
}
