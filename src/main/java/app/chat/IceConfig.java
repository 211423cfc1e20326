/*
 * Value holding a list of server URLs plus an optional username and credential, compared and
 * hashed field by field.
 */
package app.chat;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IceConfig {
    /**
     * Kept as given; no copy is made here.
     */
    public final List urls;

    public final String username;
    public final String credential;

    public IceConfig(List urls, String username, String credential) {
        this.urls = urls;
        this.username = username;
        this.credential = credential;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IceConfig)) {
            return false;
        }
        IceConfig iceConfig = (IceConfig) obj;
        // Each field goes through areEqual, so two null usernames compare equal.
        return Intrinsics.areEqual(this.urls, iceConfig.urls) && Intrinsics.areEqual(this.username, iceConfig.username) && Intrinsics.areEqual(this.credential, iceConfig.credential);
    }

    public final int hashCode() {
        // urls is hashed directly and so must be non-null, while username and credential may be
        // null and then contribute 0.
        int urlsHash = this.urls.hashCode() * 31;
        String user = this.username;
        int usernameHash = (urlsHash + (user == null ? 0 : user.hashCode())) * 31;
        String secret = this.credential;
        return usernameHash + (secret != null ? secret.hashCode() : 0);
    }

    public final String toString() {
        return "IceConfig(urls=" + this.urls + ", username=" + this.username + ", credential=" + this.credential + ")";
    }
}
