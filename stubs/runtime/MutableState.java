// Stand-in for Jetpack Compose: an observable value that can be written.
package runtime;

public interface MutableState extends State {
    void setValue(Object value);
}
