// Stand-in for Jetpack Compose: arrangements of a Column's or Row's children along its axis.
package layout;

import android.view.Gravity;

public final class Arrangement implements Arrangement.HorizontalOrVertical {
    public static final int POSITION_START = 0;
    public static final int POSITION_CENTER = 1;
    public static final int POSITION_END = 2;
    public static final int POSITION_EVENLY = 3;
    public static final int POSITION_BETWEEN = 4;

    public static final Vertical TOP = new Arrangement(POSITION_START);
    public static final Vertical BOTTOM = new Arrangement(POSITION_END);
    public static final Horizontal START = new Arrangement(POSITION_START);
    public static final Horizontal END = new Arrangement(POSITION_END);
    public static final HorizontalOrVertical CENTER = new Arrangement(POSITION_CENTER);
    public static final HorizontalOrVertical SPACE_EVENLY = new Arrangement(POSITION_EVENLY);
    public static final HorizontalOrVertical SPACE_BETWEEN = new Arrangement(POSITION_BETWEEN);

    public final int position;

    private Arrangement(int position) {
        this.position = position;
    }

    /** Gravity along the axis (vertical for a Column). */
    public int gravity(boolean vertical) {
        if (position == POSITION_CENTER) {
            return vertical ? Gravity.CENTER_VERTICAL : Gravity.CENTER_HORIZONTAL;
        }
        if (position == POSITION_END) {
            return vertical ? Gravity.BOTTOM : Gravity.END;
        }
        return vertical ? Gravity.TOP : Gravity.START;
    }

    public interface Horizontal {
    }

    public interface Vertical {
    }

    public interface HorizontalOrVertical extends Horizontal, Vertical {
    }
}
