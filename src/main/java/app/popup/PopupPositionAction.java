/*
 * Computes a popup position when invoked and stores it, packed as two ints, in the shared result
 * box. The anchor bounds and the packed window size are fixed at construction, while the layout's
 * positioner supplies the offset and the alignment on each call.
 */
package app.popup;

import anchor.AnchoredPositioner;

import geometry.Offsets;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;

import packing.IntPairs;

import sizing.PackedChecks;

import unit.PixelBounds;

public final class PopupPositionAction extends Lambda implements Function0 {
    public final Ref.LongRef result;
    public final PopupWindowLayout layoutState;
    public final PixelBounds anchorBounds;
    public final long windowSize;

    public PopupPositionAction(Ref.LongRef result, PopupWindowLayout layout, PixelBounds anchor, long popupSize, long size) {
        super(0);
        this.result = result;
        this.layoutState = layout;
        this.anchorBounds = anchor;
        this.windowSize = size;
    }

    @Override
    public final Object invoke() {
        int shift;

        PopupWindowLayout layout = this.layoutState;
        PopupPositioner positionProvider = layout.getPositionProvider();
        layout.getParentLayoutDirection();
        // The layout's position provider must be an AnchoredPositioner, or this cast fails.
        AnchoredPositioner positioner = (AnchoredPositioner) positionProvider;
        long offset = positioner.offsetSource.currentOffset();
        // fall back to the last known offset when the current one is unspecified
        if (!PackedChecks.isSpecified(offset)) {
            offset = positioner.lastOffset;
        }
        // Saving the offset back lets a later call with an unspecified offset reuse this one.
        positioner.lastOffset = offset;
        // Alignment picks a shift from the window width in the high 32 bits of windowSize: none,
        // the full width, or half of it.
        switch (positioner.alignment.ordinal()) {
            case 0:
                shift = 0;
                break;
            case 1:
                shift = (int) (this.windowSize >> 32);
                break;
            case 2:
                shift = (int) (this.windowSize >> 32) / 2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        long rounded = IntPairs.pack(MathKt.roundToInt(Offsets.x(offset)), MathKt.roundToInt(Offsets.y(offset)));
        int left = this.anchorBounds.left;
        // For example, width 200 with the third alignment gives shift 100, and anchor left 50, top
        // 30 and offset (10, 6) give x = 50 + 10 - 100 = -40 and y = 36.
        long position = IntPairs.pack(left + (int) (rounded >> 32) - shift, this.anchorBounds.top + (int) (rounded & 4294967295L));
        this.result.element = position;
        return Unit.INSTANCE;
    }
}
