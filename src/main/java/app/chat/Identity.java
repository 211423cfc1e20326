/*
 * The signed-in user's id, name, family code and token, which ChatService restores from
 * preferences only when a non-blank token is stored.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class Identity {
    public final String userId;

    public final String name;
    public final String familyCode;

    public final String token;

    /**
     * ChatService turns any null preference into an empty string before calling this.
     */
    public Identity(String userId, String name, String familyCode, String token) {
        this.userId = userId;
        this.name = name;
        this.familyCode = familyCode;
        this.token = token;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Identity)) {
            return false;
        }
        Identity identity = (Identity) obj;
        // userId is checked first, and the method returns early when it differs.
        if (!Intrinsics.areEqual(this.userId, identity.userId)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, identity.name) && Intrinsics.areEqual(this.familyCode, identity.familyCode) && Intrinsics.areEqual(this.token, identity.token);
    }

    public final int hashCode() {
        // All four fields are hashed directly, so each must be non-null.
        return this.token.hashCode() + ((this.familyCode.hashCode() + ((this.name.hashCode() + (this.userId.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "Identity(userId=" + this.userId + ", name=" + this.name + ", familyCode=" + this.familyCode + ", token=" + this.token + ")";
    }
}
