/*
 * Names the stages a call can be in, from IDLE to ENDED.
 */
package app.call;

public enum CallPhase {
    IDLE,
    OUTGOING,
    INCOMING,
    CONNECTING,
    CONNECTED,
    ENDED
}
