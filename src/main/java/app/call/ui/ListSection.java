/*
 * Captures the arguments of one FamilyUiUtils.MemberListSection call and redraws the section with
 * them whenever it is invoked with a composer. Both variants make the identical call, so the
 * variant value does not change what is drawn.
 */
package app.call.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ListSection extends Lambda implements Function2 {
    public final int variant;
    public final List members;
    public final String myId;
    public final boolean connected;
    public final String title;
    public final Function2 onCall;
    public final int changed;

    public ListSection(List members, String myId, boolean connected, String title, Function2 onCall, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.members = members;
        this.myId = myId;
        this.connected = connected;
        this.title = title;
        this.onCall = onCall;
        this.changed = changed;
    }

    /**
     * The incoming flag value is ignored. The section gets the stored flags with the lowest bit
     * set instead, so 0 becomes 1.
     */
    public final void content(Composer composer, int i) {
        switch (this.variant) {
            case 0:
                FamilyUiUtils.MemberListSection(this.members, this.myId, this.connected, this.title, this.onCall, composer, ChangedFlags.update(this.changed | 1));
                break;
            default:
                FamilyUiUtils.MemberListSection(this.members, this.myId, this.connected, this.title, this.onCall, composer, ChangedFlags.update(this.changed | 1));
                break;
        }

    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Both arguments are cast, so a non-Composer first argument or a non-Number second
        // argument throws ClassCastException.
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                content(((Composer) composerObject), ((Number) changedObject).intValue());
                return unit;
            }
            default: {
                content(((Composer) composerObject), ((Number) changedObject).intValue());
                return unit;
            }
        }

    }

}
