// Stand-in for Jetpack Compose: alignments, kept as Android Gravity values.
package ui;

import android.view.Gravity;

public class Alignment {
    public static final Alignment TOP_START = new Alignment(Gravity.TOP | Gravity.START);
    public static final Alignment CENTER = new Alignment(Gravity.CENTER);

    public static final Horizontal START = new Horizontal(Gravity.START);
    public static final Horizontal CENTER_HORIZONTALLY = new Horizontal(Gravity.CENTER_HORIZONTAL);
    public static final Horizontal END = new Horizontal(Gravity.END);

    public static final Vertical TOP = new Vertical(Gravity.TOP);
    public static final Vertical CENTER_VERTICALLY = new Vertical(Gravity.CENTER_VERTICAL);

    /**
     * Only a gravity value is kept, whereas Compose's Alignment computes a position through its
     * align method, which this stub lacks.
     */
    public final int gravity;

    Alignment(int gravity) {
        this.gravity = gravity;
    }

    /** Alignment across a Column. */
    public static final class Horizontal extends Alignment {
        Horizontal(int gravity) {
            super(gravity);
        }
    }

    /** Alignment across a Row. */
    public static final class Vertical extends Alignment {
        Vertical(int gravity) {
            super(gravity);
        }
    }
}
