// Stand-in for Jetpack Compose: the updater handed to a layout's modifier materializer.
package runtime;

public final class SkippableUpdater {
    public final Composer composer;

    public SkippableUpdater(Composer composer) {
        this.composer = composer;
    }
}
