// Stand-in for Jetpack Compose: arrangements of a Column's or Row's children along its axis.
package layout;

import android.view.Gravity;

public final class Arrangement {
    public static final int POSITION_START = 0;
    public static final int POSITION_END = 2;
    public static final int POSITION_EVENLY = 3;

    public static final Vertical TOP = new Spacing(POSITION_START);
    public static final Horizontal START = new Spacing(POSITION_START);
    public static final Horizontal END = new Spacing(POSITION_END);
    public static final HorizontalOrVertical SPACE_EVENLY = new Spacing(POSITION_EVENLY);

    private Arrangement() {
    }

    public interface Horizontal {
    }

    public interface Vertical {
    }

    public interface HorizontalOrVertical extends Horizontal, Vertical {
    }

    private static final class Spacing implements HorizontalOrVertical {
        final int position;

        Spacing(int position) {
            this.position = position;
        }
    }

    /** One of the POSITION_ values. */
    public static int position(Object arrangement) {
        return ((Spacing) arrangement).position;
    }

    /** Gravity along the axis (vertical for a Column). */
    public static int gravity(Object arrangement, boolean vertical) {
        if (position(arrangement) == POSITION_END) {
            return Gravity.END;
        }
        return vertical ? Gravity.TOP : Gravity.START;
    }
}
