// Stand-in for the WebRTC library's DefaultVideoEncoderFactory (its native part cannot load here).
package org.webrtc;

public class DefaultVideoEncoderFactory {
    public final EglBase.Context sharedContext;
    public final boolean hardwareVp8;
    public final boolean highProfile;

    public DefaultVideoEncoderFactory(EglBase.Context sharedContext, boolean hardwareVp8, boolean highProfile) {
        this.sharedContext = sharedContext;
        this.hardwareVp8 = hardwareVp8;
        this.highProfile = highProfile;
    }
}
