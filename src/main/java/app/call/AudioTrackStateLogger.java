/*
 * Logs at info level under the RtcEngine tag when WebRTC remote audio playback starts and stops,
 * and changes no call state.
 */
package app.call;

import android.util.Log;

import org.webrtc.audio.JavaAudioDeviceModule;

public final class AudioTrackStateLogger implements JavaAudioDeviceModule.AudioTrackStateCallback {
    @Override
    public final void onWebRtcAudioTrackStart() {
        Log.i("RtcEngine", "remote audio playback STARTED");
    }

    @Override
    public final void onWebRtcAudioTrackStop() {
        Log.i("RtcEngine", "remote audio playback stopped");
    }
}
