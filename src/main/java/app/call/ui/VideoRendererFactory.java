package app.call.ui;

import android.content.Context;
import android.view.ViewGroup;

import app.call.RtcEngine;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

public final class VideoRendererFactory extends Lambda implements Function1 {
    /**
     * For the factory (variant 0) whether the view is mirrored; for the update step whether the
     * renderer is the remote one.
     */
    public final boolean flag;
    /**
     * The engine, which then holds a renderer reference in localRenderer or
     * remoteRenderer.
     */
    public final RtcEngine engine;
    public final int variant;

    public VideoRendererFactory(RtcEngine engine, boolean mirror) {
        super(1);
        this.variant = 0;
        this.engine = engine;
        this.flag = mirror;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                Context ctx = (Context) argument;
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                // The call throws a NullPointerException early if the engine is null, before any
                // view is created.
                this.engine.getClass();
                SurfaceViewRenderer surfaceViewRenderer = new SurfaceViewRenderer(ctx);
                EglBase.Context eglBaseContext = this.engine.eglBase.getEglBaseContext();
                Intrinsics.checkNotNullExpressionValue(eglBaseContext, "getEglBaseContext(...)");
                // init must run with the engine's shared EGL context before frames can be drawn.
                surfaceViewRenderer.init(eglBaseContext, null);
                surfaceViewRenderer.setMirror(this.flag);
                surfaceViewRenderer.setZOrderMediaOverlay(false);
                // MATCH_PARENT for both dimensions, so the renderer fills its container.
                surfaceViewRenderer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return surfaceViewRenderer;
            default:
                SurfaceViewRenderer renderer = (SurfaceViewRenderer) argument;
                Intrinsics.checkNotNullParameter(renderer, "renderer");
                // Here the captured flag chooses the remote slot when true and the local slot when
                // false. Both slots follow the same steps: store the renderer, then add it as a
                // sink.
                if (this.flag) {
                    this.engine.remoteRenderer = renderer;
                    VideoTrack videoTrack = this.engine.remoteVideoTrack;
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
                    this.engine.localRenderer = renderer;
                    VideoTrack videoTrack = this.engine.localVideoTrack;
                    if (videoTrack != null) {
                        try {
                            videoTrack.addSink(renderer);
                        } catch (Throwable throwable) {
                            ResultKt.createFailure(throwable);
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
    public VideoRendererFactory(boolean remote, RtcEngine engine) {
        super(1);
        this.variant = 1;
        this.flag = remote;
        this.engine = engine;
    }
}
