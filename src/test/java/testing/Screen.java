/*
 * Reads and drives an activity by what its views show. views walks the window's view tree parent
 * first; texts lists visible labels, field finds an EditText by hint, and click finds a label and
 * climbs to its nearest ancestor with a click listener. type and click each idle the main looper
 * once afterwards, so work the app posted has run before the test reads the screen again. Every
 * lookup walks the live tree, so one Screen stays usable while the activity's content changes.
 */
package testing;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Reads and drives what an activity shows, through its views. */
public final class Screen {
    private final Activity activity;

    public Screen(Activity activity) {
        this.activity = activity;
    }

    public View root() {
        // The decor view is the top of the window's tree, so every search covers the whole
        // activity window.
        return activity.getWindow().getDecorView();
    }

    /** Every text shown, in tree order (text fields give their text, or else their hint). */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View v : views(root(), new ArrayList<>())) {
            // Only each view's own visibility is checked, so a visible child of a hidden parent is
            // still listed.
            if (v.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (v instanceof EditText) {
                CharSequence text = ((EditText) v).getText();
                // An empty field gives its hint instead: an empty field with hint X adds X, and a
                // field with no hint adds "null".
                out.add(text.length() > 0 ? text.toString() : String.valueOf(((EditText) v).getHint()));
            } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    public boolean shows(String text) {
        for (String shown : texts()) {
            // A substring match: shows("通话") is true when any text contains it.
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The text field whose hint is that label. */
    public EditText field(String hint) {
        for (View v : views(root(), new ArrayList<>())) {
            // Exact hint match; the first such field in tree order is returned.
            if (v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint()))) {
                return (EditText) v;
            }
        }
        throw new AssertionError("no field " + hint + " in " + texts());
    }

    public void type(String hint, String text) {
        field(hint).setText(text);
        // setText changes the field without key events; the looper is then idled so listeners'
        // posted work runs.
        Harness.until("typed", () -> true);
    }

    /** Clicks the clickable view that shows this text or has it as its description. */
    public void click(String label) {
        View target = find(label);
        assertNotNull("nothing shows " + label + " in " + texts(), target);
        // A text view without a listener of its own passes the click to the nearest ancestor that
        // has one; if none does, target ends null and the assertion below fails.
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        assertNotNull(label + " is not clickable", target);
        target.performClick();
        Harness.until("clicked", () -> true);
    }

    public View find(String label) {
        // The last match in tree order wins, so when a label appears twice the later view is
        // clicked.
        View found = null;
        for (View v : views(root(), new ArrayList<>())) {
            // EditTexts are left out, so text typed into a field never counts as a label.
            boolean text = v instanceof TextView && !(v instanceof EditText) && label.contentEquals(((TextView) v).getText());
            if (text || label.contentEquals(String.valueOf(v.getContentDescription()))) {
                found = v;
            }
        }
        return found;
    }

    private static List<View> views(View view, List<View> out) {
        // Each parent is added before its children.
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                views(group.getChildAt(i), out);
            }
        }
        return out;
    }
}
