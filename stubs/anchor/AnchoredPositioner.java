// Stand-in for Compose's selection-handle popup position provider: an offset from the anchor and a horizontal alignment.
package anchor;

import app.popup.PopupPositioner;

public final class AnchoredPositioner implements PopupPositioner {
    /** Gives the current offset, packed as two floats; it may be unspecified. */
    public interface OffsetSource {
        long currentOffset();
    }

    /** Which point of the popup sits on the offset: its left edge, right edge or middle. */
    public enum Alignment {
        LEFT,
        RIGHT,
        MIDDLE
    }

    public final OffsetSource offsetSource;
    public final Alignment alignment;
    /** Last specified offset, used while the current one is unspecified. */
    public long lastOffset;

    public AnchoredPositioner(OffsetSource offsetSource, Alignment alignment) {
        this.offsetSource = offsetSource;
        this.alignment = alignment;
    }
}
