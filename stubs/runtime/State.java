// Stand-in for Jetpack Compose: a read-only observable value.
package runtime;

public interface State {
    Object getValue();
}
