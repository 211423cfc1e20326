// Stand-in for Jetpack Compose: the node factory and setters used by inlined layouts.
package node;

public final class UiNodeOps {
    static final int MEASURE_POLICY = 0;
    static final int COMPOSITION_LOCAL_MAP = 1;
    static final int COMPOSITE_KEY_HASH = 2;

    public static final NodeFactory CONSTRUCTOR = new NodeFactory();
    /** Decides the view: a Box policy makes a FrameLayout, Column/Row a LinearLayout. */
    public static final NodeSetter SET_MEASURE_POLICY = new NodeSetter(MEASURE_POLICY);
    public static final NodeSetter SET_COMPOSITION_LOCAL_MAP = new NodeSetter(COMPOSITION_LOCAL_MAP);
    public static final NodeSetter SET_COMPOSITE_KEY_HASH = new NodeSetter(COMPOSITE_KEY_HASH);

    private UiNodeOps() {
    }
}
