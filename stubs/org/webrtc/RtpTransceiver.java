// Stand-in for the WebRTC library's RtpTransceiver (its native part cannot load here).
package org.webrtc;

public class RtpTransceiver {
    public enum RtpTransceiverDirection {
        /**
         * The library's enum also has INACTIVE and STOPPED, which this stub lacks.
         */
        SEND_RECV, SEND_ONLY, RECV_ONLY;

        boolean sends() {
            return this == SEND_RECV || this == SEND_ONLY;
        }

        boolean receives() {
            return this == SEND_RECV || this == RECV_ONLY;
        }
    }

    private final RtpSender sender;
    private RtpTransceiverDirection direction = RtpTransceiverDirection.SEND_RECV;

    RtpTransceiver(RtpSender sender) {
        this.sender = sender;
    }

    public RtpSender getSender() {
        return sender;
    }

    public RtpTransceiverDirection getDirection() {
        return direction;
    }

    /**
     * Always accepts and returns true here; the library's result can be false.
     */
    public boolean setDirection(RtpTransceiverDirection direction) {
        this.direction = direction;
        return true;
    }
}
