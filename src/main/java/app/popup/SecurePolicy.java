/*
 * Secure-mode choices; PopupProperties picks only Inherit, or leaves null.
 */
package app.popup;

public enum SecurePolicy {
    Inherit,
    SecureOn,
    SecureOff
}
