// Stand-in for the WebRTC library's DefaultVideoDecoderFactory (its native part cannot load here).
package org.webrtc;

public class DefaultVideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context sharedContext) {
    }
}
