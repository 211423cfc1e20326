package app.call.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemAccessor extends Lambda implements Function1 {
    public final int variant;
    public final Function1 selector;
    public final List items;

    public ItemAccessor(FieldSelector selector, List collectionFactory, int i) {
        super(1);
        this.variant = i;
        this.selector = selector;
        this.items = collectionFactory;
    }


    @Override
    public final Object invoke(Object o) {
        switch (this.variant) {
            case 0: {
                return this.selectItem(((Number)o).intValue());
            }
            case 1: {
                return this.selectItem(((Number)o).intValue());
            }
            case 2: {
                return this.selectItem(((Number)o).intValue());
            }
            default: {
                return this.selectItem(((Number)o).intValue());
            }
        }

    }

    public final Object selectItem(int index) {
        Function1 selector = this.selector;
        List items = this.items;
        switch (this.variant) {
            case 0:
                return selector.invoke(items.get(index));
            case 1:
                return selector.invoke(items.get(index));
            case 2:
                return selector.invoke(items.get(index));
            default:
                return selector.invoke(items.get(index));

        }
    }



}
