// Stand-in for the WebRTC library's VideoSink (its native part cannot load here).
package org.webrtc;

public interface VideoSink {
}
