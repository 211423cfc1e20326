// Stand-in for the WebRTC library's AudioSource (its native part cannot load here).
package org.webrtc;

public class AudioSource {
    public AudioSource(MediaConstraints constraints) {
    }

    public void dispose() {
    }
}
