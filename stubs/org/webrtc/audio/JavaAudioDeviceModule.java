// Stand-in for the WebRTC library's JavaAudioDeviceModule (its native part cannot load here).
package org.webrtc.audio;

import android.content.Context;

public class JavaAudioDeviceModule {
    public enum AudioRecordStartErrorCode { START_EXCEPTION, STATE_MISMATCH }

    public enum AudioTrackStartErrorCode { START_EXCEPTION, STATE_MISMATCH }

    public interface AudioRecordErrorCallback {
        void onWebRtcAudioRecordInitError(String message);

        void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode code, String message);

        void onWebRtcAudioRecordError(String message);
    }

    public interface AudioTrackErrorCallback {
        void onWebRtcAudioTrackInitError(String message);

        void onWebRtcAudioTrackStartError(AudioTrackStartErrorCode code, String message);

        void onWebRtcAudioTrackError(String message);
    }

    public interface AudioTrackStateCallback {
        void onWebRtcAudioTrackStart();

        void onWebRtcAudioTrackStop();
    }

    public static class Builder {
        private final Context context;
        private boolean hardwareAec = true;
        private boolean hardwareNs = true;
        private AudioRecordErrorCallback recordErrorCallback;
        private AudioTrackErrorCallback trackErrorCallback;
        private AudioTrackStateCallback trackStateCallback;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setUseHardwareAcousticEchoCanceler(boolean use) {
            hardwareAec = use;
            return this;
        }

        public Builder setUseHardwareNoiseSuppressor(boolean use) {
            hardwareNs = use;
            return this;
        }

        public Builder setAudioRecordErrorCallback(AudioRecordErrorCallback callback) {
            recordErrorCallback = callback;
            return this;
        }

        public Builder setAudioTrackErrorCallback(AudioTrackErrorCallback callback) {
            trackErrorCallback = callback;
            return this;
        }

        public Builder setAudioTrackStateCallback(AudioTrackStateCallback callback) {
            trackStateCallback = callback;
            return this;
        }

        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule(this);
        }
    }

    public final Context context;
    public final boolean hardwareAec;
    public final boolean hardwareNs;
    public final AudioRecordErrorCallback recordErrorCallback;
    public final AudioTrackErrorCallback trackErrorCallback;
    private final AudioTrackStateCallback trackStateCallback;
    private boolean playing;

    private JavaAudioDeviceModule(Builder builder) {
        context = builder.context;
        hardwareAec = builder.hardwareAec;
        hardwareNs = builder.hardwareNs;
        recordErrorCallback = builder.recordErrorCallback;
        trackErrorCallback = builder.trackErrorCallback;
        trackStateCallback = builder.trackStateCallback;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /** Called by the peer connection when remote audio starts or stops playing. */
    public void setPlayout(boolean play) {
        if (play == playing) {
            return;
        }
        playing = play;
        if (trackStateCallback != null) {
            if (play) {
                trackStateCallback.onWebRtcAudioTrackStart();
            } else {
                trackStateCallback.onWebRtcAudioTrackStop();
            }
        }
    }

    public boolean isPlaying() {
        return playing;
    }
}
