// Stand-in for the WebRTC library's AudioTrack (its native part cannot load here).
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    public AudioTrack(String id) {
        super(id, AUDIO_TRACK_KIND);
    }
}
