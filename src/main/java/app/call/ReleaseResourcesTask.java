/*
 * Tears down a call's WebRTC capture and media objects in a fixed order when run, skipping any
 * reference that is null. Each call is wrapped on its own and hands any Throwable to ResultKt.createFailure.
 */
package app.call;

import android.util.Log;

import kotlin.ResultKt;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public final class ReleaseResourcesTask implements Runnable {
   public final CameraVideoCapturer capturer;
   public final RtcEngine engine;
   public final SurfaceTextureHelper surfaceHelper;
   public final VideoTrack videoTrack;
   public final VideoSource videoSource;
   public final AudioTrack audioTrack;
   public final AudioSource audioSource;

   public ReleaseResourcesTask(CameraVideoCapturer capturer, RtcEngine engine, SurfaceTextureHelper surfaceHelper, VideoTrack videoTrack, VideoSource videoSource, AudioTrack audioTrack, AudioSource audioSource) {
      this.capturer = capturer;
      this.engine = engine;
      this.surfaceHelper = surfaceHelper;
      this.videoTrack = videoTrack;
      this.videoSource = videoSource;
      this.audioTrack = audioTrack;
      this.audioSource = audioSource;
   }

   // Each release step runs on its own; a failure does not stop the remaining steps.
   @Override
   public final void run() {
      // The capturer is stopped before it is disposed. The two calls are in separate try blocks,
      // so a failed stop still lets dispose run.
      CameraVideoCapturer capturer = this.capturer;
      if (capturer != null) {
         try {
            capturer.stopCapture();
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }

         try {
            capturer.dispose();
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }
      }

      SurfaceTextureHelper surfaceHelper = this.surfaceHelper;
      if (surfaceHelper != null) {
         try {
            surfaceHelper.dispose();
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }
      }

      // Each track is disposed before the source it sits next to in the field list: the video
      // track before the video source, the audio track before the audio source.
      VideoTrack videoTrack = this.videoTrack;
      if (videoTrack != null) {
         try {
            videoTrack.dispose();
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }
      }

      VideoSource videoSource = this.videoSource;
      if (videoSource != null) {
         try {
            videoSource.dispose();
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }
      }

      AudioTrack audioTrack = this.audioTrack;
      if (audioTrack != null) {
         try {
            audioTrack.dispose();
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }
      }

      AudioSource audioSource = this.audioSource;
      if (audioSource != null) {
         try {
            audioSource.dispose();
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }
      }

      // Because every step catches Throwable, this line is always logged, even when some steps
      // failed.
      Log.i("RtcEngine", "engine released");
   }
}
