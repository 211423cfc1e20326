// Stand-in for Jetpack Compose: Column, a vertical LinearLayout.
package layout;

import kotlin.jvm.functions.Function2;
import measure.MeasurePolicy;
import node.LayoutNode;
import runtime.Composer;
import runtime.ComposerImpl;
import ui.Alignment;
import ui.Modifier;

public final class ColumnLayout {
    private ColumnLayout() {
    }

    public static MeasurePolicy rememberColumnMeasurePolicy(Arrangement.Vertical arrangement,
            Alignment.Horizontal alignment, Composer composer) {
        return MeasurePolicy.column(arrangement, alignment);
    }

    /** Column; arrangement and alignment may be null (TOP, START); content is Function2(Composer, changed). */
    public static void column(Modifier modifier, Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
            Function2 content, Composer composer, int changed, int defaults) {
        layout("Column", MeasurePolicy.column(arrangement, alignment), modifier, content, composer);
    }

    /** Emits a node with that policy and modifier, and runs the content inside it. */
    public static void layout(String key, MeasurePolicy policy, Modifier modifier, Function2 content, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        LayoutNode node = new LayoutNode();
        composerImpl.startNode(key, node);
        node.setPolicy(policy);
        node.modifier = modifier;
        content.invoke(composerImpl, 0);
        composerImpl.endNode();
    }
}
