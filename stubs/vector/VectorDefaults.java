// Stand-in for Jetpack Compose: vector path defaults.
package vector;

public final class VectorDefaults {
    /** Non-zero fill. */
    public static final int FILL_TYPE = 0;

    private VectorDefaults() {
    }
}
