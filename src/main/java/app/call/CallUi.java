/*
 * Holds an immutable snapshot of what the call screen shows: the call's phase and identity,
 * elapsed seconds, a status message and the mute, video-off and speaker toggles. Changes are made
 * by building a new instance, where copy takes a bit mask saying which fields to keep.
 * equals and hashCode cover all nine fields, so two snapshots with the same values compare and
 * hash the same.
 */
package app.call;

import kotlin.jvm.internal.Intrinsics;

import util.Hashes;

public final class CallUi {
    public final CallPhase phase;
    public final String peerName;
    public final String callId;
    public final boolean video;
    public final long seconds;
    public final String message;
    public final boolean muted;
    public final boolean videoOff;
    public final boolean speakerOn;

    /**
     * Only the four reference fields are checked for null; the primitives take any value as given.
     */
    public CallUi(CallPhase phase, String peerName, String callId, boolean video, long seconds, String message, boolean muted, boolean videoOff, boolean speakerOn) {
        Intrinsics.checkNotNullParameter(phase, "phase");
        Intrinsics.checkNotNullParameter(peerName, "peerName");
        Intrinsics.checkNotNullParameter(callId, "callId");
        Intrinsics.checkNotNullParameter(message, "message");
        this.phase = phase;
        this.peerName = peerName;
        this.callId = callId;
        this.video = video;
        this.seconds = seconds;
        this.message = message;
        this.muted = muted;
        this.videoOff = videoOff;
        this.speakerOn = speakerOn;
    }

    /**
     * Each set bit in mask keeps the original value and each clear bit takes the argument: phase 1,
     * seconds 16, message 32, muted 64, videoOff 128, speakerOn 256. For example, mask = 510 (every
     * bit except 1) returns a copy that differs only in phase.
     */
    public static CallUi copy(CallUi callUi, CallPhase phase, long seconds, String message, boolean muted, boolean videoOff, boolean speakerOn, int mask) {
        CallPhase newPhase = (mask & 1) != 0 ? callUi.phase : phase;
        // Bits 2, 4 and 8 have no replacement argument; with them set, the original peerName,
        // callId and video are kept.
        String newPeerName = (mask & 2) != 0 ? callUi.peerName : null;
        String newCallId = (mask & 4) != 0 ? callUi.callId : null;
        boolean newVideo = (mask & 8) != 0 ? callUi.video : false;
        long newSeconds = (mask & 16) != 0 ? callUi.seconds : seconds;
        String newMessage = (mask & 32) != 0 ? callUi.message : message;
        boolean newMuted = (mask & 64) != 0 ? callUi.muted : muted;
        boolean newVideoOff = (mask & 128) != 0 ? callUi.videoOff : videoOff;
        boolean newSpeakerOn = (mask & 256) != 0 ? callUi.speakerOn : speakerOn;
        callUi.getClass();
        Intrinsics.checkNotNullParameter(newPhase, "phase");
        Intrinsics.checkNotNullParameter(newPeerName, "peerName");
        Intrinsics.checkNotNullParameter(newCallId, "callId");
        Intrinsics.checkNotNullParameter(newMessage, "message");
        return new CallUi(newPhase, newPeerName, newCallId, newVideo, newSeconds, newMessage, newMuted, newVideoOff, newSpeakerOn);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallUi)) {
            return false;
        }
        CallUi callUi = (CallUi) obj;
        // phase is compared by identity, which is enough for enum constants; the strings go
        // through areEqual.
        if (this.phase != callUi.phase) {
            return false;
        }
        if (!Intrinsics.areEqual(this.peerName, callUi.peerName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callId, callUi.callId)) {
            return false;
        }
        if (this.video != callUi.video) {
            return false;
        }
        if (this.seconds != callUi.seconds) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, callUi.message)) {
            return false;
        }
        if (this.muted != callUi.muted) {
            return false;
        }
        if (this.videoOff != callUi.videoOff) {
            return false;
        }
        return this.speakerOn == callUi.speakerOn;
    }

    @Override
    public final int hashCode() {
        int phaseHashCode = this.phase.hashCode() * 31;
        int peerNameHashCode = (this.peerName.hashCode() + phaseHashCode) * 31;
        int callIdHashCode = (this.callId.hashCode() + peerNameHashCode) * 31;
        int videoHashCode = Hashes.step(this.video, callIdHashCode, 31);
        int secondsHashCode = Hashes.step(this.seconds, videoHashCode, 31);
        int messageHashCode = (this.message.hashCode() + secondsHashCode) * 31;
        int mutedHashCode = Hashes.step(this.muted, messageHashCode, 31);
        int videoOffHashCode = Hashes.step(this.videoOff, mutedHashCode, 31);
        return Boolean.hashCode(this.speakerOn) + videoOffHashCode;
    }

    @Override
    public final String toString() {
        return "CallUi(phase=" + this.phase + ", peerName=" + this.peerName + ", callId=" + this.callId + ", video=" + this.video + ", seconds=" + this.seconds + ", message=" + this.message + ", muted=" + this.muted + ", videoOff=" + this.videoOff + ", speakerOn=" + this.speakerOn + ')';
    }

    /**
     * Each set bit in mask swaps its argument for a default: IDLE for bit 1, empty strings for bits
     * 2, 4 and 32, false for bit 8 and true for bit 256. seconds always starts at 0 and muted and
     * videoOff always start false.
     */
    public CallUi(CallPhase phase, String peerName, String callId, boolean video, String message, boolean speakerOn, int mask) {
        this((mask & 1) != 0 ? CallPhase.IDLE : phase, (mask & 2) != 0 ? "" : peerName, (mask & 4) != 0 ? "" : callId, (mask & 8) != 0 ? false : video, 0L, (mask & 32) != 0 ? "" : message, false, false, (mask & 256) != 0 ? true : speakerOn);
    }
}
