// Stand-in for the WebRTC library's DataChannel (its native part cannot load here).
package org.webrtc;

public class DataChannel {
}
