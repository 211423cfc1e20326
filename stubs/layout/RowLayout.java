// Stand-in for Jetpack Compose: Row, a horizontal LinearLayout.
package layout;

import kotlin.jvm.functions.Function2;
import measure.MeasurePolicy;
import runtime.Composer;
import ui.Alignment;
import ui.Modifier;

public final class RowLayout {
    private RowLayout() {
    }

    public static MeasurePolicy rememberRowMeasurePolicy(Arrangement.Horizontal arrangement,
            Alignment.Vertical alignment, Composer composer) {
        return MeasurePolicy.row(arrangement, alignment);
    }

    /** Row; arrangement and alignment may be null (START, TOP); content is Function2(Composer, changed). */
    public static void row(Modifier modifier, Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
            Function2 content, Composer composer, int changed, int defaults) {
        ColumnLayout.layout("Row", MeasurePolicy.row(arrangement, alignment), modifier, content, composer);
    }
}
