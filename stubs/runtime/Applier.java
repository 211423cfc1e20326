// Stand-in for Jetpack Compose: the applier marker checked by inlined layout code.
package runtime;

/** The only applier of this stand-in; nodes are applied by {@link ComposerImpl} itself. */
public final class Applier {
}
