/*
 * Receives PeerConnection events for an RtcEngine and turns them into engine actions. Remote video
 * tracks are attached through RtcEngine.attachRemoteTrack and remote audio tracks are enabled. New
 * ICE candidates go to the engine's onIceCandidate callback and ICE state changes go to its
 * onIceConnectionChange callback; each callback is read when the event arrives and the event is dropped if it is null.
 * Data channel, gathering, signaling, renegotiation and removal events are ignored.
 */
package app.call;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.VideoTrack;

public final class RtcPeerObserver implements PeerConnection.Observer {
    public final RtcEngine engine;

    public RtcPeerObserver(RtcEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onAddStream(MediaStream mediaStream) {
        Log.i("RtcEngine", "onAddStream: audioTracks=" + mediaStream.audioTracks.size() + ", videoTracks=" + mediaStream.videoTracks.size());
        // Only the single track returned by CollectionsKt.firstOrNull is attached; if it yields null no video is
        // attached, but the audio loop below still runs.
        VideoTrack videoTrack = CollectionsKt.firstOrNull(mediaStream.videoTracks);
        if (videoTrack != null) {
            RtcEngine.attachRemoteTrack(this.engine, videoTrack);
        }
        for (AudioTrack audioTrack : mediaStream.audioTracks) {
            // Each setEnabled call has its own try, so a failure on one track goes to ResultKt.createFailure and
            // the remaining tracks are still enabled.
            try {
                audioTrack.setEnabled(true);
            } catch (Throwable throwable) {
                ResultKt.createFailure(throwable);
            }
        }
    }

    @Override
    public final void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] streams) {
        // The receiver's track may be null; both instanceof checks below then fail and only the
        // log line is written.
        MediaStreamTrack track = rtpReceiver.track();
        Log.i("RtcEngine", "onAddTrack: " + (track != null ? track.kind() : null));
        if (track instanceof VideoTrack) {
            RtcEngine.attachRemoteTrack(this.engine, (VideoTrack) track);
        }
        if (track instanceof AudioTrack) {
            try {
                ((AudioTrack) track).setEnabled(true);
            } catch (Throwable throwable) {
                ResultKt.createFailure(throwable);
            }
            // This is logged even when setEnabled threw, so it does not confirm that the track is
            // enabled.
            Log.i("RtcEngine", "remote audio track enabled");
        }
    }

    @Override
    public final void onDataChannel(DataChannel dataChannel) {
    }

    @Override
    public final void onIceCandidate(IceCandidate iceCandidate) {
        Function1 callback = this.engine.onIceCandidate;
        if (callback != null) {
            callback.invoke(iceCandidate);
        }
    }

    @Override
    public final void onIceCandidatesRemoved(IceCandidate[] candidates) {
    }

    @Override
    public final void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        Log.i("RtcEngine", "ICE state: " + iceConnectionState);
        Function1 callback = this.engine.onIceConnectionChange;
        if (callback != null) {
            callback.invoke(iceConnectionState);
        }
    }

    @Override
    public final void onIceConnectionReceivingChange(boolean receiving) {
    }

    @Override
    public final void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
    }

    @Override
    public final void onRemoveStream(MediaStream mediaStream) {
    }

    @Override
    public final void onRenegotiationNeeded() {
    }

    @Override
    public final void onSignalingChange(PeerConnection.SignalingState signalingState) {
    }
}
