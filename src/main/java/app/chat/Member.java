/*
 * Value for one family member parsed by ChatService, with equality over id, name and online
 * status.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class Member {
    public final String id;

    public final String name;
    public final boolean online;

    public Member(String id, String name, boolean online) {
        this.id = id;
        this.name = name;
        this.online = online;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Member)) {
            return false;
        }
        Member member = (Member) obj;
        return Intrinsics.areEqual(this.id, member.id) && Intrinsics.areEqual(this.name, member.name) && this.online == member.online;
    }

    public final int hashCode() {
        // Standard 31-multiplier combination. id and name are hashed directly, so both must be
        // non-null; parseMembers reads them with optString and a not-null check.
        return Boolean.hashCode(this.online) + ((this.name.hashCode() + (this.id.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "Member(id=" + this.id + ", name=" + this.name + ", online=" + this.online + ")";
    }
}
