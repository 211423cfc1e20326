package app.call.ui;

import android.content.Context;
import android.view.ViewGroup;

import app.call.RtcEngine;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

public final class VideoRendererFactory extends Lambda implements Function1 {
    public final boolean $mirror;
    /**
     * This is shared with the engine, which then holds a renderer reference in localRenderer or
     * remoteRenderer.
     */
    public final RtcEngine $peerManager;
    public final int variant;

    public VideoRendererFactory(RtcEngine rtcEngine, boolean mirror) {
        super(1);
        this.variant = 0;
        this.$peerManager = rtcEngine;
        this.$mirror = mirror;
    }

    @Override
    public final Object invoke(Object argument) {
        boolean mirror = this.$mirror;
        RtcEngine rtcEngine = this.$peerManager;
        switch (this.variant) {
            case 0:
                Context ctx = (Context) argument;
                FamilyUiUtils.checkNotNullParameter("ctx", ctx);
                // The call throws a NullPointerException early if the engine is null, before any
                // view is created.
                rtcEngine.getClass();
                SurfaceViewRenderer surfaceViewRenderer = new SurfaceViewRenderer(ctx);
                EglBase.Context eglBaseContext = rtcEngine.eglBase.getEglBaseContext();
                FamilyUiUtils.checkNotNullExpressionValue("getEglBaseContext(...)", eglBaseContext);
                // init must run with the engine's shared EGL context before frames can be drawn.
                surfaceViewRenderer.init(eglBaseContext, null);
                surfaceViewRenderer.setMirror(mirror);
                surfaceViewRenderer.setZOrderMediaOverlay(false);
                // A value of -1 for both dimensions is MATCH_PARENT, so the renderer fills its
                // container.
                surfaceViewRenderer.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return surfaceViewRenderer;
            default:
                SurfaceViewRenderer renderer = (SurfaceViewRenderer) argument;
                FamilyUiUtils.checkNotNullParameter("renderer", renderer);
                // Here the captured flag chooses the remote slot when true and the local slot when
                // false. Both slots follow the same steps: store the renderer, then add it as a
                // sink.
                if (mirror) {
                    rtcEngine.remoteRenderer = renderer;
                    VideoTrack videoTrack = rtcEngine.remoteVideoTrack;
                    if (videoTrack != null) {
                        // A failed addSink is passed to ResultKt.createFailure and its result is
                        // dropped, so a failure here never stops the update step. The renderer
                        // stays stored on the engine either way.
                        try {
                            videoTrack.addSink(renderer);
                        } catch (Throwable throwable) {
                            ResultKt.createFailure(throwable);
                        }
                    }
                } else {
                    rtcEngine.localRenderer = renderer;
                    VideoTrack videoTrack2 = rtcEngine.localVideoTrack;
                    if (videoTrack2 != null) {
                        try {
                            videoTrack2.addSink(renderer);
                        } catch (Throwable throwable2) {
                            ResultKt.createFailure(throwable2);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Putting the boolean first selects variant 1, the update step. The other constructor selects
     * variant 0, the factory.
     */
    public VideoRendererFactory(boolean mirror, RtcEngine rtcEngine) {
        super(1);
        this.variant = 1;
        this.$mirror = mirror;
        this.$peerManager = rtcEngine;
    }
}
