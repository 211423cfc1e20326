/*
 * Captures the arguments of one FamilyUiUtils.MemberRow call and replays them whenever it is
 * invoked with a composer, ignoring the flag value passed in.
 */
package app.call.ui;

import app.chat.Member;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ChipContent extends Lambda implements Function2 {
    public final Member member;
    public final boolean isMe;
    public final boolean online;
    public final Function2 onCall;
    public final int flags;

    public ChipContent(Member member, boolean isMe, boolean online, Function2 onCall, int flags) {
        super(2);
        this.member = member;
        this.isMe = isMe;
        this.online = online;
        this.onCall = onCall;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Number)changedObject).intValue();
        // The row is drawn with the stored flags plus the lowest bit, for example 6 becomes 7,
        // rather than with the incoming value.
        FamilyUiUtils.MemberRow(this.member, this.isMe, this.online, this.onCall, (Composer)composerObject, ChangedFlags.update(this.flags | 1));
        return Unit.INSTANCE;
    }
}
