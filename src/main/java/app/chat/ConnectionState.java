/*
 * Connection lifecycle stages: connecting, connected and closed.
 */
package app.chat;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    CLOSED
}
