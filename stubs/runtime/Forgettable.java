// Stand-in for Jetpack Compose: a remembered value that must be told when it leaves the composition.
package runtime;

interface Forgettable {
    void forget();
}
