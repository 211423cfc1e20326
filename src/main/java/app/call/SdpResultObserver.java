/*
 * Adapts WebRTC's SdpObserver for RtcEngine in two roles chosen by mode. Mode 0 waits for a
 * created session description and passes it to the callback. Any other mode waits for a
 * description to be applied and then runs the callback with no argument. Failures in either role
 * go to the engine's onError callback, which is read when they occur and skipped if it is null.
 */
package app.call;

import android.util.Log;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public final class SdpResultObserver implements SdpObserver {
    public final int mode;
    public final Function callback;
    public final RtcEngine engine;

    public SdpResultObserver(Lambda callback, RtcEngine engine, int mode) {
        this.mode = mode;
        // The callback's type must match the mode: a one-argument Function1 for mode 0, and a
        // no-argument Function0 otherwise. If it does not, the cast on success throws
        // ClassCastException.
        this.callback = callback;
        this.engine = engine;
    }

    @Override
    public final void onCreateFailure(String error) {
        switch (this.mode) {
            case 0:
                Log.e("RtcEngine", "createSdp failed: ".concat(error));
                Function1 errorCallback = this.engine.onError;
                if (errorCallback != null) {
                    errorCallback.invoke(error);
                    return;
                }
                return;
            // In non-zero modes, create failures are forwarded without being logged.
            default:
                Function1 errorHandler = this.engine.onError;
                if (errorHandler != null) {
                    errorHandler.invoke(error);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onCreateSuccess(SessionDescription sessionDescription) {
        switch (this.mode) {
            case 0:
                ((Function1) this.callback).invoke(sessionDescription);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSetFailure(String error) {
        switch (this.mode) {
            case 0:
                Log.e("RtcEngine", "setSdp failed: ".concat(error));
                Function1 errorCallback = this.engine.onError;
                if (errorCallback != null) {
                    errorCallback.invoke(error);
                    return;
                }
                return;
            default:
                Log.e("RtcEngine", "setSdp failure: ".concat(error));
                Function1 errorHandler = this.engine.onError;
                if (errorHandler != null) {
                    errorHandler.invoke(error);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSetSuccess() {
        switch (this.mode) {
            // Mode 0 ignores set success; only create success moves its flow on.
            case 0:
                return;
            default:
                ((Function0) this.callback).invoke();
                return;
        }
    }
}
