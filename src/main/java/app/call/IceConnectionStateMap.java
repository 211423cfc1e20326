/*
 * Builds a table once, at class load, that maps ICE connection state ordinals to the small case
 * numbers 1 to 4 used by switch statements.
 */
package app.call;

import org.webrtc.PeerConnection;

public abstract class IceConnectionStateMap {
    public static final int[] caseByOrdinal;

    static {
        // Sized to the runtime enum so every ordinal is in range; states not mapped here keep 0
        // and fall to a switch's default.
        int[] cases = new int[PeerConnection.IceConnectionState.values().length];
        // Each NoSuchFieldError catch lets the table still build if a state constant is missing
        // from the loaded library, which leaves that slot at 0.
        try {
            cases[PeerConnection.IceConnectionState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cases[PeerConnection.IceConnectionState.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cases[PeerConnection.IceConnectionState.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cases[PeerConnection.IceConnectionState.DISCONNECTED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        caseByOrdinal = cases;
    }
}
