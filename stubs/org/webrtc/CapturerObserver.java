// Stand-in for the WebRTC library's CapturerObserver (its native part cannot load here).
package org.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();
}
