// Stand-in for the WebRTC library's Camera1Enumerator (its native part cannot load here).
package org.webrtc;

/**
 * One fixed front camera, where the library lists the device's cameras.
 */
public class Camera1Enumerator {
    private static final String FRONT_CAMERA = "camera-0-front";

    public Camera1Enumerator(boolean captureToTexture) {
    }

    public String[] getDeviceNames() {
        return new String[] {FRONT_CAMERA};
    }

    public boolean isFrontFacing(String deviceName) {
        return FRONT_CAMERA.equals(deviceName);
    }

    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        if (!FRONT_CAMERA.equals(deviceName)) {
            return null;
        }
        return new CameraVideoCapturer(true);
    }
}
