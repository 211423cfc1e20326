// Stand-in for the WebRTC library's VideoSource (its native part cannot load here).
package org.webrtc;

public class VideoSource {
    public final boolean isScreencast;
    private boolean capturing;
    private boolean disposed;
    private final CapturerObserver observer = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
            capturing = success;
        }

        @Override
        public void onCapturerStopped() {
            capturing = false;
        }
    };

    public VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    public CapturerObserver getCapturerObserver() {
        return observer;
    }

    public void dispose() {
        capturing = false;
        disposed = true;
    }
}
