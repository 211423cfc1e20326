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
        private AudioTrackStateCallback trackStateCallback;

        Builder() {
        }

        /**
         * Ignored in this stub, as are the noise suppressor flag and both error callback setters,
         * so no error callback is ever called; the library applies these settings to its audio
         * device.
         */
        public Builder setUseHardwareAcousticEchoCanceler(boolean use) {
            return this;
        }

        public Builder setUseHardwareNoiseSuppressor(boolean use) {
            return this;
        }

        public Builder setAudioRecordErrorCallback(AudioRecordErrorCallback callback) {
            return this;
        }

        public Builder setAudioTrackErrorCallback(AudioTrackErrorCallback callback) {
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

    private final AudioTrackStateCallback trackStateCallback;
    private boolean playing;

    private JavaAudioDeviceModule(Builder builder) {
        trackStateCallback = builder.trackStateCallback;
    }

    /**
     * The context is ignored, and the module built from it opens no audio device, while the
     * library's module records and plays through Android audio.
     */
    public static Builder builder(Context context) {
        return new Builder();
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
}
