// Stand-in for the WebRTC library's SurfaceViewRenderer (its native part cannot load here): a plain dark View.
package org.webrtc;

import android.content.Context;
import android.view.View;

public class SurfaceViewRenderer extends View implements VideoSink {
    private EglBase.Context eglContext;
    private boolean mirror;

    public SurfaceViewRenderer(Context context) {
        super(context);
        setBackgroundColor(0xFF1B1B1F);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {
        if (eglContext != null) {
            throw new IllegalStateException("renderer already initialized");
        }
        eglContext = sharedContext;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean isMirror() {
        return mirror;
    }

    /**
     * Does nothing in this stub, which is a plain View, while the library's SurfaceView-based
     * renderer moves its surface above other media surfaces.
     */
    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
    }
}
