/*
 * Reports the three kinds of WebRTC audio-record failure to Logcat at error level under the
 * RtcEngine tag. Each message is prefixed with its failure kind.
 */
package app.call;

import android.util.Log;

import org.webrtc.audio.JavaAudioDeviceModule;

public final class AudioRecordErrorLogger implements JavaAudioDeviceModule.AudioRecordErrorCallback {
   @Override
   public final void onWebRtcAudioRecordError(String message) {
      StringBuilder builder = new StringBuilder();
      builder.append("audio record error: ");
      builder.append(message);
      Log.e("RtcEngine", builder.toString());
   }

   @Override
   public final void onWebRtcAudioRecordInitError(String message) {
      StringBuilder builder = new StringBuilder();
      builder.append("audio record init error: ");
      builder.append(message);
      Log.e("RtcEngine", builder.toString());
   }

   @Override
   public final void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode code, String message) {
      StringBuilder builder = new StringBuilder();
      builder.append("audio record start error: ");
      builder.append(code);
      builder.append(" / ");
      builder.append(message);
      Log.e("RtcEngine", builder.toString());
   }
}
