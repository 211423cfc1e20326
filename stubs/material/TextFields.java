// Stand-in for Jetpack Compose: TextField, shown as an EditText.
package material;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import runtime.Composer;
import runtime.ComposerImpl;
import ui.Modifier;

public final class TextFields {
    private TextFields() {
    }

    /**
     * An EditText showing value, with label (or else placeholder) as its hint. Each edit calls
     * onValueChange with the new text; the app keeps the text in its own state and passes it back
     * as value. The EditText is kept across recompositions, so focus and cursor stay.
     */
    public static void textField(String value, Function1 onValueChange, Modifier modifier, String label,
            String placeholder, boolean singleLine, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object previous = composerImpl.rememberedValue();
        Field field;
        if (previous instanceof Field) {
            field = (Field) previous;
            if (field.getParent() != null) {
                ((ViewGroup) field.getParent()).removeView(field);
            }
        } else {
            field = new Field(composerImpl.getContext());
            composerImpl.updateRememberedValue(field);
        }
        field.onValueChange = onValueChange;
        field.setHint(label != null ? label : placeholder);
        if (field.singleLine == null || field.singleLine != singleLine) {
            field.singleLine = singleLine;
            field.setSingleLine(singleLine);
        }
        String text = value != null ? value : "";
        if (!text.equals(field.getText().toString())) {
            field.updating = true;
            field.setText(text);
            field.setSelection(text.length());
            field.updating = false;
        }
        composerImpl.emit(field, modifier);
    }

    private static final class Field extends EditText implements TextWatcher {
        Function1 onValueChange;
        Boolean singleLine;
        boolean updating;

        Field(Context context) {
            super(context);
            addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!updating && onValueChange != null) {
                onValueChange.invoke(s.toString());
            }
        }
    }
}
