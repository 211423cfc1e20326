/*
 * Reacts to ICE connection state changes for a CallManager. On a connection it stops the pending
 * connect job and moves the UI state to CONNECTED. On failure it shows a message and ends the
 * call, and on a disconnect it keeps the call open but shows a recovering status.
 */
package app.call;

import app.chat.Instances;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;

import org.webrtc.PeerConnection;

public final class IceConnectionStateHandler extends Lambda implements Function1 {
    public final CallManager owner;

    public IceConnectionStateHandler(CallManager callManager) {
        super(1);
        this.owner = callManager;
    }

    @Override
    public final Object invoke(Object state) {
        PeerConnection.IceConnectionState iceConnectionState = (PeerConnection.IceConnectionState) state;
        int ordinal = iceConnectionState.ordinal();
        CallManager callManager = this.owner;
        // The cases use raw enum ordinals, so this relies on the library's declaration order; any
        // other state, such as NEW, CHECKING or CLOSED, does nothing.
        switch (ordinal) {
            // CONNECTED, COMPLETED
            case 2:
            case 3:
                Job job = callManager.connectJob;
                if (job != null) {
                    job.cancel(null);
                }
                callManager.connectJob = null;
                // The phase check stops COMPLETED, when it arrives after CONNECTED, from
                // publishing the state again and calling startRingTimeout a second time.
                if (((CallUi) callManager.stateFlow.getValue()).phase != CallPhase.CONNECTED) {
                    callManager.stateFlow.setValue(CallUi.copy((CallUi) callManager.stateFlow.getValue(), CallPhase.CONNECTED, 0L, "", false, false, false, 478));
                    callManager.startRingTimeout();
                    break;
                }
                break;
            // FAILED
            case 4:
                Instances.requireChatService().showError("连接失败，请检查网络或 TURN 配置");
                callManager.endCall("连接失败");
                break;
            // DISCONNECTED
            case 5:
                callManager.stateFlow.setValue(CallUi.copy((CallUi) callManager.stateFlow.getValue(), null, 0L, "网络波动，正在恢复…", false, false, false, 479));
                break;
        }
        return Unit.INSTANCE;
    }
}
