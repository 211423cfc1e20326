// Stand-in for the WebRTC library's PeerConnection (its native part cannot load here).
// SDP text is built from this connection's tracks; setting the local description gathers one local
// ICE candidate, and ICE "connects" once both descriptions are set and a remote candidate was added.
// Callbacks are delivered synchronously on the calling thread.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.webrtc.audio.JavaAudioDeviceModule;

public class PeerConnection {
    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    /**
     * Lacks the library's HAVE_LOCAL_PRANSWER and HAVE_REMOTE_PRANSWER states.
     */
    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_REMOTE_OFFER, CLOSED }

    public enum SdpSemantics { UNIFIED_PLAN }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    public static class IceServer {
        private IceServer() {
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            Builder(List<String> urls) {
                if (urls == null || urls.isEmpty()) {
                    throw new IllegalArgumentException("urls must not be empty");
                }
            }

            /**
             * Username and password are dropped here; the library keeps them in the built
             * IceServer.
             */
            public Builder setUsername(String username) {
                return this;
            }

            public Builder setPassword(String password) {
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer();
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public int iceCandidatePoolSize;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    /** One m= section of an SDP text. */
    private static final class Section {
        String kind;
        String direction = "sendrecv";
        String trackId;
    }

    private static final AtomicLong NEXT_ID = new AtomicLong(4000);

    private final Observer observer;
    private final JavaAudioDeviceModule audioDeviceModule;
    private final long sessionId = NEXT_ID.getAndIncrement();
    private int sdpVersion;
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private final List<MediaStreamTrack> remoteTracks = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceConnectionState iceState = IceConnectionState.NEW;
    private boolean gathered;
    private boolean closed;

    PeerConnection(RTCConfiguration config, Observer observer, JavaAudioDeviceModule audioDeviceModule) {
        this.observer = observer;
        this.audioDeviceModule = audioDeviceModule;
    }

    /**
     * Offers here hold only m=, c=, mid, direction, one rtpmap and msid lines, without the
     * ice-ufrag and fingerprint lines of the library's offers; of the constraints only
     * OfferToReceiveAudio and OfferToReceiveVideo are read.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (closed) {
            sdpObserver.onCreateFailure("PeerConnection is closed");
            return;
        }
        List<String> lines = new ArrayList<>();
        int mid = 0;
        for (RtpTransceiver transceiver : transceivers) {
            RtpTransceiver.RtpTransceiverDirection dir = transceiver.getDirection();
            addSection(lines, mid++, transceiver.getSender(), dir.sends(), dir.receives());
        }
        for (String kind : new String[] {MediaStreamTrack.AUDIO_TRACK_KIND, MediaStreamTrack.VIDEO_TRACK_KIND}) {
            String key = "OfferToReceive" + Character.toUpperCase(kind.charAt(0)) + kind.substring(1);
            if (constraints != null && constraints.isTrue(key) && transceiverOf(kind) == null) {
                addKindSection(lines, mid++, kind, "recvonly");
            }
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, render(lines)));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (closed) {
            sdpObserver.onCreateFailure("PeerConnection is closed");
            return;
        }
        if (remoteDescription == null || signalingState != SignalingState.HAVE_REMOTE_OFFER) {
            sdpObserver.onCreateFailure("CreateAnswer called without a remote offer");
            return;
        }
        List<String> lines = new ArrayList<>();
        // Answer mids are renumbered from 0 here instead of copied from the offer as the library
        // does, so they match the offer only when its mids also run from 0.
        int mid = 0;
        for (Section remote : parse(remoteDescription.description)) {
            boolean remoteSends = remote.direction.startsWith("send");
            boolean remoteReceives = remote.direction.equals("sendrecv") || remote.direction.equals("recvonly");
            RtpTransceiver transceiver = transceiverOf(remote.kind);
            if (transceiver == null) {
                addKindSection(lines, mid++, remote.kind, remoteSends ? "recvonly" : "inactive");
            } else {
                RtpTransceiver.RtpTransceiverDirection dir = transceiver.getDirection();
                addSection(lines, mid++, transceiver.getSender(), dir.sends() && remoteReceives, dir.receives() && remoteSends);
            }
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, render(lines)));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        String error = checkDescription(description, true);
        if (error != null) {
            sdpObserver.onSetFailure(error);
            return;
        }
        localDescription = description;
        changeSignaling(description.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
        sdpObserver.onSetSuccess();
        gather();
        maybeConnect();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        String error = checkDescription(description, false);
        if (error != null) {
            sdpObserver.onSetFailure(error);
            return;
        }
        remoteDescription = description;
        changeSignaling(description.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
        reportRemoteTracks(parse(description.description));
        sdpObserver.onSetSuccess();
        maybeConnect();
    }

    /**
     * The candidate's text is never parsed, unlike in the library: any non-null one is kept and,
     * once both descriptions are set, moves ICE to CONNECTED at once.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        if (closed || remoteDescription == null || candidate == null) {
            return false;
        }
        remoteCandidates.add(candidate);
        maybeConnect();
        return true;
    }

    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        if (closed) {
            throw new IllegalStateException("PeerConnection is closed");
        }
        if (track == null) {
            throw new NullPointerException("track");
        }
        RtpSender sender = new RtpSender(track, new ArrayList<>(streamIds));
        transceivers.add(new RtpTransceiver(sender));
        observer.onRenegotiationNeeded();
        return sender;
    }

    public List<RtpTransceiver> getTransceivers() {
        return new ArrayList<>(transceivers);
    }

    public IceConnectionState iceConnectionState() {
        return iceState;
    }

    public void close() {
        if (closed) {
            return;
        }
        changeIce(IceConnectionState.CLOSED);
        changeSignaling(SignalingState.CLOSED);
        closed = true;
        if (audioDeviceModule != null) {
            audioDeviceModule.setPlayout(false);
        }
    }

    /**
     * Only closes here; the library's dispose also frees the native connection and its senders,
     * receivers and transceivers.
     */
    public void dispose() {
        close();
    }

    private String checkDescription(SessionDescription description, boolean local) {
        if (closed) {
            return "PeerConnection is closed";
        }
        if (description == null || description.description == null || !description.description.startsWith("v=0")) {
            return "invalid session description";
        }
        SignalingState needed;
        if (description.type == SessionDescription.Type.OFFER) {
            needed = SignalingState.STABLE;
        } else if (description.type == SessionDescription.Type.ANSWER) {
            needed = local ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.HAVE_LOCAL_OFFER;
        } else {
            return "unsupported description type " + description.type;
        }
        if (signalingState != needed) {
            return "cannot set " + (local ? "local " : "remote ") + description.type.canonicalForm() + " in state " + signalingState;
        }
        return null;
    }

    private void reportRemoteTracks(List<Section> sections) {
        MediaStream stream = new MediaStream();
        List<MediaStreamTrack> added = new ArrayList<>();
        int mid = 0;
        for (Section section : sections) {
            String trackId = section.trackId != null ? section.trackId : section.kind + "-remote-" + mid;
            mid++;
            if (!section.direction.startsWith("send") || findRemote(trackId) != null) {
                continue;
            }
            MediaStreamTrack track;
            if (MediaStreamTrack.AUDIO_TRACK_KIND.equals(section.kind)) {
                AudioTrack audio = new AudioTrack(trackId);
                stream.audioTracks.add(audio);
                track = audio;
            } else if (MediaStreamTrack.VIDEO_TRACK_KIND.equals(section.kind)) {
                VideoTrack video = new VideoTrack(trackId);
                stream.videoTracks.add(video);
                track = video;
            } else {
                continue;
            }
            remoteTracks.add(track);
            added.add(track);
        }
        for (MediaStreamTrack track : added) {
            if (!closed) {
                observer.onAddTrack(new RtpReceiver(track), new MediaStream[] {stream});
            }
        }
        if (!added.isEmpty() && !closed) {
            observer.onAddStream(stream);
        }
    }

    private MediaStreamTrack findRemote(String trackId) {
        for (MediaStreamTrack track : remoteTracks) {
            if (track.id().equals(trackId)) {
                return track;
            }
        }
        return null;
    }

    private void gather() {
        if (closed || gathered) {
            return;
        }
        gathered = true;
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        // Gathers one fixed loopback host candidate with port 50000 plus sessionId mod 10000, e.g.
        // 54000 for the first connection (sessionId 4000); the library gathers from the device's
        // interfaces and the configured ICE servers.
        long port = 50000 + sessionId % 10000;
        String candidate = "candidate:" + sessionId + " 1 udp 2122260223 127.0.0.1 " + port + " typ host";
        if (!closed) {
            observer.onIceCandidate(new IceCandidate("0", 0, candidate));
        }
        if (!closed) {
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        }
    }

    /**
     * ICE goes from NEW to CHECKING to CONNECTED in one call with no connectivity checks, and
     * never reaches COMPLETED, FAILED or DISCONNECTED, states the library can report.
     */
    private void maybeConnect() {
        if (closed || iceState != IceConnectionState.NEW || localDescription == null || remoteDescription == null
                || remoteCandidates.isEmpty()) {
            return;
        }
        changeIce(IceConnectionState.CHECKING);
        changeIce(IceConnectionState.CONNECTED);
        if (!closed && audioDeviceModule != null) {
            for (MediaStreamTrack track : remoteTracks) {
                if (track instanceof AudioTrack) {
                    audioDeviceModule.setPlayout(true);
                    break;
                }
            }
        }
    }

    private void changeIce(IceConnectionState state) {
        if (closed || iceState == state) {
            return;
        }
        iceState = state;
        observer.onIceConnectionChange(state);
    }

    private void changeSignaling(SignalingState state) {
        if (closed || signalingState == state) {
            return;
        }
        signalingState = state;
        observer.onSignalingChange(state);
    }

    private RtpTransceiver transceiverOf(String kind) {
        for (RtpTransceiver transceiver : transceivers) {
            if (transceiver.getSender().track().kind().equals(kind)) {
                return transceiver;
            }
        }
        return null;
    }

    private void addSection(List<String> lines, int mid, RtpSender sender, boolean send, boolean receive) {
        String direction = send ? (receive ? "sendrecv" : "sendonly") : (receive ? "recvonly" : "inactive");
        addKindSection(lines, mid, sender.track().kind(), direction);
        if (send) {
            String streamId = sender.streamIds.isEmpty() ? "-" : sender.streamIds.get(0);
            lines.add("a=msid:" + streamId + " " + sender.track().id());
        }
    }

    private void addKindSection(List<String> lines, int mid, String kind, String direction) {
        boolean audio = MediaStreamTrack.AUDIO_TRACK_KIND.equals(kind);
        lines.add("m=" + kind + " 9 UDP/TLS/RTP/SAVPF " + (audio ? "111" : "96"));
        lines.add("c=IN IP4 0.0.0.0");
        lines.add("a=mid:" + mid);
        lines.add("a=" + direction);
        lines.add(audio ? "a=rtpmap:111 opus/48000/2" : "a=rtpmap:96 VP8/90000");
    }

    private String render(List<String> mediaLines) {
        StringBuilder sdp = new StringBuilder();
        sdp.append("v=0\r\n");
        sdp.append("o=- ").append(sessionId).append(' ').append(++sdpVersion).append(" IN IP4 127.0.0.1\r\n");
        sdp.append("s=-\r\n");
        sdp.append("t=0 0\r\n");
        for (String line : mediaLines) {
            sdp.append(line).append("\r\n");
        }
        return sdp.toString();
    }

    private static List<Section> parse(String sdp) {
        List<Section> sections = new ArrayList<>();
        Section current = null;
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                current = new Section();
                int space = line.indexOf(' ');
                current.kind = line.substring(2, space < 0 ? line.length() : space);
                sections.add(current);
            } else if (current == null) {
                continue;
            } else if (line.equals("a=sendrecv") || line.equals("a=sendonly") || line.equals("a=recvonly") || line.equals("a=inactive")) {
                current.direction = line.substring(2);
            } else if (line.startsWith("a=msid:")) {
                String[] parts = line.substring(7).split(" ");
                current.trackId = parts.length > 1 ? parts[1] : null;
            }
        }
        return sections;
    }
}
