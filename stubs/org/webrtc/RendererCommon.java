// Stand-in for the WebRTC library's RendererCommon (its native part cannot load here).
package org.webrtc;

public class RendererCommon {
    public interface RendererEvents {
    }
}
