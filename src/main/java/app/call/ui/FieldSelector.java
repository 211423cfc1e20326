/*
 * Maps a Member to its id for variants 0 and 1, and to null for any other variant, so a shared
 * instance can act as a key selector for member lists. The argument is cast to Member first, so an
 * argument of any other type throws ClassCastException.
 */
package app.call.ui;

import app.chat.Member;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FieldSelector extends Lambda implements Function1 {
    public static final FieldSelector ZERO = new FieldSelector(0);
    public static final FieldSelector ONE = new FieldSelector(1);
    public static final FieldSelector TWO = new FieldSelector(2);
    public static final FieldSelector THREE = new FieldSelector(3);

    public final int variant;

    public FieldSelector(int variant) {
        super(1);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object m) {
        // Both branches of each inner switch make the same null check, so variants 0 and 1 behave
        // identically. A null member throws before id is read.
        switch (this.variant) {
            case 0:
                Member item = (Member) m;
                switch (this.variant) {
                    case 0:
                        Intrinsics.checkNotNullParameter(m, "it");
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(m, "it");
                        break;
                }
                return item.id;
            case 1:
                Member item2 = (Member) m;
                switch (this.variant) {
                    case 0:
                        Intrinsics.checkNotNullParameter(m, "it");
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(m, "it");
                        break;
                }
                return item2.id;
            default:
                // Variants 2 and 3, including the TWO and THREE constants, return null without
                // looking at the argument.
                return null;
        }
    }
}
