/*
 * Immutable popup options decoded from a bit mask, with value equality over all six fields.
 */
package app.popup;

import util.Hashes;

public final class PopupProperties {
    /**
     * Always false, so it never makes two instances differ.
     */
    public final boolean focusable = false;
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;
    public final SecurePolicy securePolicy;
    public final boolean clippingEnabled;
    public final boolean excludeFromSystemGesture;

    /**
     * Bits: 2 is back-press dismissal, 4 is outside-click dismissal, 8 gives the Inherit policy
     * (otherwise null), 16 forces clipping on, and 32 is gesture exclusion. For example, flags 6
     * sets only the two dismissal options.
     */
    public PopupProperties(boolean clipping, int flags) {
        int secureFlag = flags & 8;
        SecurePolicy securePolicy = secureFlag != 0 ? SecurePolicy.Inherit : null;
        boolean backPress = (flags & 2) != 0;
        boolean clickOutside = (flags & 4) != 0;
        // When bit 16 is set it overrides the clipping argument to true; otherwise the argument is
        // kept.
        boolean clip = (flags & 16) != 0 ? true : clipping;
        boolean exclude = (flags & 32) != 0;
        this.dismissOnBackPress = backPress;
        this.dismissOnClickOutside = clickOutside;
        this.securePolicy = securePolicy;
        this.clippingEnabled = clip;
        this.excludeFromSystemGesture = exclude;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupProperties)) {
            return false;
        }
        PopupProperties popupProperties = (PopupProperties) obj;
        // Comparing securePolicy by reference is enough because enum constants are singletons, and
        // null matches only null.
        return this.focusable == popupProperties.focusable && this.dismissOnBackPress == popupProperties.dismissOnBackPress && this.dismissOnClickOutside == popupProperties.dismissOnClickOutside && this.securePolicy == popupProperties.securePolicy && this.clippingEnabled == popupProperties.clippingEnabled && this.excludeFromSystemGesture == popupProperties.excludeFromSystemGesture;
    }

    public final int hashCode() {
        return Boolean.hashCode(false) + Hashes.step(this.excludeFromSystemGesture, Hashes.step(this.clippingEnabled, ((this.securePolicy == null ? 0 : this.securePolicy.hashCode()) + Hashes.step(this.dismissOnClickOutside, Hashes.step(this.dismissOnBackPress, Hashes.step(this.focusable, Boolean.hashCode(this.dismissOnBackPress) * 31, 31), 31), 31)) * 31, 31), 31);
    }
}
