// Stand-in for the WebRTC library's DefaultVideoEncoderFactory (its native part cannot load here).
package org.webrtc;

public class DefaultVideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context sharedContext, boolean hardwareVp8, boolean highProfile) {
    }
}
