/*
 * Receives WebRTC audio playback error callbacks from JavaAudioDeviceModule and writes each one to
 * the Android error log under the RtcEngine tag, without recovering or rethrowing.
 */
package app.call;

import android.util.Log;

import org.webrtc.audio.JavaAudioDeviceModule;

public final class AudioTrackErrorLogger implements JavaAudioDeviceModule.AudioTrackErrorCallback {
    @Override
    public final void onWebRtcAudioTrackError(String message) {
        Log.e("RtcEngine", "audio track error: " + message);
    }

    @Override
    public final void onWebRtcAudioTrackInitError(String message) {
        Log.e("RtcEngine", "audio track init error: " + message);
    }

    @Override
    public final void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode code, String message) {
        // The start error code is joined by string concatenation, so its toString form comes
        // before the message.
        Log.e("RtcEngine", "audio track start error: " + code + " / " + message);
    }
}
