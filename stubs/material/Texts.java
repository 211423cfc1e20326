// Stand-in for Jetpack Compose: Text, shown as a TextView.
package material;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import font.FontWeight;
import graphics.Color;
import kotlin.jvm.functions.Function1;
import runtime.Composer;
import runtime.ComposerImpl;
import text.TextAlign;
import ui.Modifier;
import units.TextUnits;

public final class Texts {
    private Texts() {
    }

    /**
     * Bit n of defaults set means parameter n (counting from text = 0) takes its default. Text,
     * colour, size, weight, alignment and maxLines are shown; the rest is accepted and not used.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontStyle,
            FontWeight fontWeight, Object fontFamily, long letterSpacing, Object textDecoration, TextAlign textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout,
            Object style, Composer composer, int changed, int changed1, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        TextView view = new TextView(composerImpl.getContext());
        view.setText(text);
        if ((defaults & 4) == 0 && color != 0L) {
            view.setTextColor(Color.toArgb(color));
        }
        if ((defaults & 8) == 0 && TextUnits.isSpecified(fontSize)) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextUnits.value(fontSize));
        }
        if (fontWeight != null && fontWeight.weight >= 600) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (textAlign != null) {
            view.setGravity(textAlign.gravity);
        }
        if ((defaults & (1 << 13)) == 0 && maxLines > 0) {
            view.setMaxLines(maxLines);
        }
        composerImpl.emit(view, modifier);
    }
}
