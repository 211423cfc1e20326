/*
 * Turns a list position into a derived value. It fetches the element at that position from the
 * captured list and passes it to the captured selector; for example, index 2 with
 * FieldSelector.ZERO yields the id of the third member. The variant does not change the result,
 * since every branch does the same lookup.
 */
package app.call.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemAccessor extends Lambda implements Function1 {
    public final int variant;
    public final Function1 selector;
    public final List items;

    public ItemAccessor(FieldSelector selector, List items, int variant) {
        super(1);
        this.variant = variant;
        this.selector = selector;
        this.items = items;
    }


    @Override
    public final Object invoke(Object indexObject) {
        switch (this.variant) {
            case 0: {
                return this.selectItem(((Number)indexObject).intValue());
            }
            case 1: {
                return this.selectItem(((Number)indexObject).intValue());
            }
            case 2: {
                return this.selectItem(((Number)indexObject).intValue());
            }
            default: {
                return this.selectItem(((Number)indexObject).intValue());
            }
        }

    }

    public final Object selectItem(int index) {
        // An index outside the list makes List.get throw IndexOutOfBoundsException, so callers may
        // pass only positions below items.size().
        switch (this.variant) {
            case 0:
                return this.selector.invoke(this.items.get(index));
            case 1:
                return this.selector.invoke(this.items.get(index));
            case 2:
                return this.selector.invoke(this.items.get(index));
            default:
                return this.selector.invoke(this.items.get(index));

        }
    }



}
