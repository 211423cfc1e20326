// Stand-in for Jetpack Compose: the updater handed to a layout's modifier materializer.
package runtime;

public final class SkippableUpdater {
    public SkippableUpdater(Composer composer) {
    }
}
