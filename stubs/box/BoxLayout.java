// Stand-in for Jetpack Compose: Box, a FrameLayout whose children take the box's alignment.
package box;

import kotlin.jvm.functions.Function2;
import layout.ColumnLayout;
import measure.MeasurePolicy;
import runtime.Composer;
import ui.Alignment;
import ui.Modifier;

public final class BoxLayout {
    private BoxLayout() {
    }

    public static MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints,
            Composer composer) {
        return MeasurePolicy.box(alignment, propagateMinConstraints);
    }

    /** Box; alignment may be null (TOP_START); content is Function2(Composer, changed). */
    public static void box(Modifier modifier, Alignment alignment, Function2 content, Composer composer,
            int changed, int defaults) {
        ColumnLayout.layout("Box", MeasurePolicy.box(alignment, false), modifier, content, composer);
    }
}
