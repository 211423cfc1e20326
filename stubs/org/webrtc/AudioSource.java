// Stand-in for the WebRTC library's AudioSource (its native part cannot load here).
package org.webrtc;

public class AudioSource {
    public final MediaConstraints constraints;
    private boolean disposed;

    public AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }

    public void dispose() {
        disposed = true;
    }
}
