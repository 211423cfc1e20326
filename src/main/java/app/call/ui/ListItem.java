/*
 * Draws one member row of a lazy list for a given position. It looks the member up in the captured
 * list and marks it as the current user when its id equals myId. Variant 0 draws rows with the
 * online flag set and any other variant with it cleared, so one class serves both groups of
 * members. Before drawing, it records in its flag word whether the scope and index changed, and it
 * skips the row when nothing requires recomposition.
 */
package app.call.ui;

import app.chat.Member;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import layout.LazyItemScope;

import runtime.Composer;
import runtime.ComposerImpl;

public final class ListItem extends Lambda implements Function4 {
    public final int variant;
    public final List members;
    public final String myId;
    public final Function2 onCall;

    public ListItem(List members, String myId, Function2 onCall, int variant) {
        super(4);
        this.variant = variant;
        this.members = members;
        this.myId = myId;
        this.onCall = onCall;
    }

    @Override
    public final Object invoke(Object scopeObject, Object indexObject, Object composerObject, Object changedObject) {
        // Unboxes the index and the flags, then always returns Unit.
        itemRow((LazyItemScope) scopeObject
                , ((Number) indexObject).intValue(), (Composer) composerObject, ((Number) changedObject).intValue());
        return Unit.INSTANCE;
    }

    public final void itemRow(LazyItemScope scope, int index, Composer composer, int changed) {
        switch (this.variant) {
            case 0: {
                int dirty;
                // The composer compares the scope only when the caller left the scope bits unset,
                // adding 4 if it changed and 2 if not. The index is handled the same way, adding
                // 32 or 16.
                if ((changed & 14) == 0) {
                    dirty = changed | (((ComposerImpl) composer).changed(scope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 112) == 0) {
                    dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                // Worked example: caller flags 128 with an unchanged scope and index give 128 | 2
                // | 16 = 146, which matches, so the row is skipped if the composer is skipping. A
                // changed index gives 162, and the row is drawn.
                if ((dirty & 731) == 146) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                Member member = (Member) this.members.get(index);
                // This flag expression always evaluates to 384: dirty & 14 is at most 14, shifting
                // right by 3 leaves at most 1, and masking with 14 clears that bit.
                FamilyUiUtils.MemberRow(member, Intrinsics.areEqual(member.id, this.myId), true, this.onCall, composer, (dirty & 14) >> 3 & 14 | 384);
                return;
            }
            default: {
                int dirty;
                if ((changed & 14) == 0) {
                    dirty = changed | (((ComposerImpl) composer).changed(scope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 112) == 0) {
                    dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                if ((dirty & 731) == 146) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                Member member = (Member) this.members.get(index);
                FamilyUiUtils.MemberRow(member, Intrinsics.areEqual(member.id, this.myId), false, this.onCall, composer, (dirty & 14) >> 3 & 14 | 384);
                return;
            }
        }
    }

}
