/*
 * Holds an immutable snapshot of what the call screen shows: the call's phase and identity,
 * elapsed seconds, a status message and the mute, video-off and speaker toggles. Changes are made
 * by building a new instance, where copy$default takes a bit mask saying which fields to keep.
 * equals and hashCode cover all nine fields, so two snapshots with the same values compare and
 * hash the same.
 */
package app.call;

import app.call.ui.FamilyUiUtils;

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
    public CallUi(CallPhase callPhase, String str, String str2, boolean z, long j, String str3, boolean z2, boolean z3, boolean z4) {
        FamilyUiUtils.checkParameterNotNull("phase", callPhase);
        FamilyUiUtils.checkParameterNotNull("peerName", str);
        FamilyUiUtils.checkParameterNotNull("callId", str2);
        FamilyUiUtils.checkParameterNotNull("message", str3);
        this.phase = callPhase;
        this.peerName = str;
        this.callId = str2;
        this.video = z;
        this.seconds = j;
        this.message = str3;
        this.muted = z2;
        this.videoOff = z3;
        this.speakerOn = z4;
    }

    /**
     * Each set bit in i keeps the original value and each clear bit takes the argument: phase 1,
     * seconds 16, message 32, muted 64, videoOff 128, speakerOn 256. For example, i = 510 (every
     * bit except 1) returns a copy that differs only in phase.
     */
    public static CallUi copy$default(CallUi callUi, CallPhase callPhase, long j, String str, boolean z, boolean z2, boolean z3, int i) {
        CallPhase callPhase2 = (i & 1) != 0 ? callUi.phase : callPhase;
        // Bits 2, 4 and 8 have no replacement argument; with them set, the original peerName,
        // callId and video are kept.
        String str2 = (i & 2) != 0 ? callUi.peerName : null;
        String str3 = (i & 4) != 0 ? callUi.callId : null;
        boolean z4 = (i & 8) != 0 ? callUi.video : false;
        long j2 = (i & 16) != 0 ? callUi.seconds : j;
        String str4 = (i & 32) != 0 ? callUi.message : str;
        boolean z5 = (i & 64) != 0 ? callUi.muted : z;
        boolean z6 = (i & 128) != 0 ? callUi.videoOff : z2;
        boolean z7 = (i & 256) != 0 ? callUi.speakerOn : z3;
        callUi.getClass();
        FamilyUiUtils.checkParameterNotNull("phase", callPhase2);
        FamilyUiUtils.checkParameterNotNull("peerName", str2);
        FamilyUiUtils.checkParameterNotNull("callId", str3);
        FamilyUiUtils.checkParameterNotNull("message", str4);
        return new CallUi(callPhase2, str2, str3, z4, j2, str4, z5, z6, z7);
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
        int hashCode = (this.peerName.hashCode() + phaseHashCode) * 31;
        int hashCode2 = (this.callId.hashCode() + hashCode) * 31;
        int d = Hashes.step(this.video, hashCode2, 31);
        int c = Hashes.step(this.seconds, d, 31);
        int hashCode3 = (this.message.hashCode() + c) * 31;
        int d1 = Hashes.step(this.muted, hashCode3, 31);
        int d2 = Hashes.step(this.videoOff, d1, 31);
        return Boolean.hashCode(this.speakerOn) + d2;
    }

    @Override
    public final String toString() {
        return "CallUi(phase=" + this.phase + ", peerName=" + this.peerName + ", callId=" + this.callId + ", video=" + this.video + ", seconds=" + this.seconds + ", message=" + this.message + ", muted=" + this.muted + ", videoOff=" + this.videoOff + ", speakerOn=" + this.speakerOn + ')';
    }

    /**
     * Each set bit in i swaps its argument for a default: IDLE for bit 1, empty strings for bits
     * 2, 4 and 32, false for bit 8 and true for bit 256. seconds always starts at 0 and muted and
     * videoOff always start false.
     */
    public CallUi(CallPhase callPhase, String str, String str2, boolean z, String str3, boolean z2, int i) {
        this((i & 1) != 0 ? CallPhase.IDLE : callPhase, (i & 2) != 0 ? "" : str, (i & 4) != 0 ? "" : str2, (i & 8) != 0 ? false : z, 0L, (i & 32) != 0 ? "" : str3, false, false, (i & 256) != 0 ? true : z2);
    }
}
