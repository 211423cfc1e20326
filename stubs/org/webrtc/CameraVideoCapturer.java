// Stand-in for the WebRTC library's CameraVideoCapturer (its native part cannot load here).
package org.webrtc;

import android.content.Context;

/**
 * Unlike WebRTC's interface, this stub class captures no frames: startCapture only reports
 * success, and switchCamera flips the facing flag and reports done immediately.
 */
public class CameraVideoCapturer {
    public interface CameraEventsHandler {
    }

    public interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String error);
    }

    private boolean frontFacing;
    private CapturerObserver observer;
    private boolean capturing;
    private boolean disposed;

    CameraVideoCapturer(boolean frontFacing) {
        this.frontFacing = frontFacing;
    }

    public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
        this.observer = observer;
    }

    public void startCapture(int width, int height, int framerate) {
        if (observer == null || disposed) {
            throw new IllegalStateException("capturer not initialized");
        }
        capturing = true;
        observer.onCapturerStarted(true);
    }

    public void stopCapture() {
        if (capturing) {
            capturing = false;
            observer.onCapturerStopped();
        }
    }

    public void dispose() {
        stopCapture();
        disposed = true;
    }

    public boolean isScreencast() {
        return false;
    }

    public void switchCamera(CameraSwitchHandler handler) {
        frontFacing = !frontFacing;
        if (handler != null) {
            handler.onCameraSwitchDone(frontFacing);
        }
    }

    public boolean isFrontFacing() {
        return frontFacing;
    }
}
