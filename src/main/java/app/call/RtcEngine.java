/*
 * Runs the media side of one WebRTC call. The constructor builds a shared EGL context, a
 * single-thread executor and a PeerConnectionFactory. start() then creates the peer connection,
 * takes over the phone's audio route and adds a microphone track, plus a camera track for video
 * calls. Offer and answer descriptions pass through applyLocalDescription and
 * applyRemoteDescription, which need start() to have run or they only report through onError.
 * release() undoes start(): it restores the saved audio settings, detaches the renderers, closes
 * and disposes the connection and disposes the media objects on the executor, while nearly every
 * platform call hands its failure to ResultKt.createFailure instead of throwing.
 */
package app.call;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.call.ui.CallActionHandler;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpSender;
import org.webrtc.RtpTransceiver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.JavaAudioDeviceModule;

public final class RtcEngine {
    public final Context context;
    public final EglBase eglBase;
    /**
     * Built once in the constructor with the EGL-backed codec factories and the audio device
     * module; every connection, source and track below is created from it.
     */
    public final PeerConnectionFactory factory;
    public final AudioManager audioManager;
    /**
     * Single background thread; release() queues disposal of the old capturer, sources and tracks
     * here, so successive releases are disposed one after another in submission order.
     */
    public final ExecutorService executor;

    /**
     * Non-null only between start() and release(); both description methods check it before doing
     * anything.
     */
    public PeerConnection peerConnection;
    public VideoSource videoSource;
    public VideoTrack localVideoTrack;
    public VideoTrack remoteVideoTrack;
    public AudioSource audioSource;
    public AudioTrack audioTrack;
    public CameraVideoCapturer cameraCapturer;
    public SurfaceTextureHelper surfaceTextureHelper;
    /**
     * Set by the caller; a track is wired only to a renderer that is already set at the moment the
     * track is attached, so renderers must be assigned before start() or attachRemoteTrack to show
     * frames.
     */
    public SurfaceViewRenderer localRenderer;
    public SurfaceViewRenderer remoteRenderer;
    /**
     * True from the first start() until release() restores the audio settings; it keeps a second
     * start() from overwriting the saved values with the call's own settings.
     */
    public boolean routeSaved;
    /**
     * Each saved value is null when reading it failed, and release() then leaves that setting
     * untouched.
     */
    public Integer savedMode;
    public Boolean savedSpeakerphone;
    public Integer savedVolume;
    /**
     * Starts true; configureAudioRoute records the last requested choice and start() reapplies it.
     */
    public volatile boolean speakerOn;
    public AudioFocusListener audioFocusListener;
    /**
     * Passed into a new RTCConfiguration on every start(), so it must be assigned before start()
     * to take effect.
     */
    public List iceServers;
    public Function1 onIceCandidate;
    public Function1 onIceConnectionChange;
    /**
     * Receives a message string whenever a description call or the camera setup cannot go ahead;
     * every call site checks it for null first.
     */
    public Function1 onError;

    public RtcEngine(Context context) {
        // The application context is kept so the engine does not hold on to whatever Activity
        // created it.
        this.context = context.getApplicationContext();
        EglBase eglBase = EglBase.create();
        Intrinsics.checkNotNullExpressionValue(eglBase, "create(...)");
        this.eglBase = eglBase;
        Object systemService = this.context.getSystemService("audio");
        // Stays null if the service is not an AudioManager, and every audio-route step in this
        // class then does nothing.
        this.audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
        this.speakerOn = true;
        ExecutorService executor = Executors.newSingleThreadExecutor(new DaemonThreadFactory());
        Intrinsics.checkNotNullExpressionValue(executor, "newSingleThreadExecutor(...)");
        this.executor = executor;
        this.iceServers = CollectionsKt.emptyList();
        // Global WebRTC initialization has to happen before the factory below is built.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(this.context).setEnableInternalTracer(false).createInitializationOptions());
        // Hardware echo cancelling and noise suppression are turned off here; start() asks for the
        // software versions through audio-source constraints instead.
        JavaAudioDeviceModule audioDeviceModule = JavaAudioDeviceModule.builder(this.context).setUseHardwareAcousticEchoCanceler(false).setUseHardwareNoiseSuppressor(false).setAudioRecordErrorCallback(new AudioRecordErrorLogger()).setAudioTrackErrorCallback(new AudioTrackErrorLogger()).setAudioTrackStateCallback(new AudioTrackStateLogger()).createAudioDeviceModule();
        PeerConnectionFactory.Builder builder = PeerConnectionFactory.builder();
        EglBase.Context encoderEglContext = this.eglBase.getEglBaseContext();
        Intrinsics.checkNotNullExpressionValue(encoderEglContext, "getEglBaseContext(...)");
        // Encoder and decoder share the engine's single EGL context, the same one start() gives
        // the camera's texture helper.
        PeerConnectionFactory.Builder encoderBuilder = builder.setVideoEncoderFactory(new DefaultVideoEncoderFactory(encoderEglContext, true, true));
        EglBase.Context decoderEglContext = this.eglBase.getEglBaseContext();
        Intrinsics.checkNotNullExpressionValue(decoderEglContext, "getEglBaseContext(...)");
        PeerConnectionFactory peerConnectionFactory = encoderBuilder.setVideoDecoderFactory(new DefaultVideoDecoderFactory(decoderEglContext)).setAudioDeviceModule(audioDeviceModule).createPeerConnectionFactory();
        Intrinsics.checkNotNullExpressionValue(peerConnectionFactory, "createPeerConnectionFactory(...)");
        this.factory = peerConnectionFactory;
    }

    /**
     * Swaps which remote video track feeds remoteRenderer. Passing the track that is already
     * attached returns at once, so repeated calls never add the renderer as a sink twice.
     */
    public static final void attachRemoteTrack(RtcEngine rtcEngine, VideoTrack videoTrack) {
        VideoTrack previousTrack = rtcEngine.remoteVideoTrack;
        if (previousTrack == videoTrack) {
            return;
        }
        // The old track is detached first so the renderer never receives frames from two tracks at
        // once.
        if (previousTrack != null) {
            try {
                previousTrack.removeSink(rtcEngine.remoteRenderer);
            } catch (Throwable throwable) {
                ResultKt.createFailure(throwable);
            }
        }
        rtcEngine.remoteVideoTrack = videoTrack;
        SurfaceViewRenderer renderer = rtcEngine.remoteRenderer;
        if (renderer != null) {
            try {
                videoTrack.addSink(renderer);
            } catch (Throwable throwable) {
                ResultKt.createFailure(throwable);
            }
        }
        Log.i("RtcEngine", "remote track attached, renderer=" + (rtcEngine.remoteRenderer != null));
    }

    /**
     * Puts the device in communication mode, turns Bluetooth SCO off, applies the requested
     * speakerphone state and raises call volume; each step has its own try so one rejected call
     * does not stop the rest.
     */
    public final void configureAudioRoute(boolean speakerOn) {
        AudioManager audioManager = this.audioManager;
        if (audioManager == null) {
            return;
        }
        try {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
        try {
            audioManager.setBluetoothScoOn(false);
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
        try {
            audioManager.setSpeakerphoneOn(speakerOn);
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
        try {
            int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
            // Target is 85% of the maximum, raised to at least max-1 and capped at max, which for
            // any positive max gives max-1: max 5 gives 4 (4.25 truncated) and max 15 gives 14
            // instead of 12; max 0 stays 0.
            int volume = (int) (streamMaxVolume * 0.85);
            int floor = streamMaxVolume - 1;
            if (volume < floor) {
                volume = floor;
            }
            if (volume > streamMaxVolume) {
                volume = streamMaxVolume;
            }
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, 0);
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
        // Updated even when setSpeakerphoneOn failed, so it records the request rather than the
        // confirmed route.
        this.speakerOn = speakerOn;
        Log.i("RtcEngine", "audio route: mode=COMMUNICATION speaker=" + speakerOn);
    }

    /**
     * Sets the local SDP, and the outcome goes to an SdpResultObserver built from the given action
     * and this engine. Before start() or after release() there is no connection, so it only
     * reports through onError and the action is never run.
     */
    public final void applyLocalDescription(SessionDescription description, Function0 action) {
        Intrinsics.checkNotNullParameter(description, "description");
        PeerConnection peerConnection = this.peerConnection;
        if (peerConnection == null) {
            Function1 callback = this.onError;
            if (callback != null) {
                callback.invoke("通话尚未就绪");
            }
            return;
        }
        peerConnection.setLocalDescription(new SdpResultObserver((Lambda) action, this, 1), description);
    }

    /**
     * Mirror of applyLocalDescription for the peer's SDP, with the same not-ready handling; the
     * outcome goes to an observer built from the handler.
     */
    public final void applyRemoteDescription(SessionDescription description, CallActionHandler callActionHandler) {
        PeerConnection peerConnection = this.peerConnection;
        if (peerConnection == null) {
            Function1 callback = this.onError;
            if (callback != null) {
                callback.invoke("通话尚未就绪");
            }
            return;
        }
        peerConnection.setRemoteDescription(new SdpResultObserver(callActionHandler, this, 1), description);
    }

    public final void release() {
        AudioManager audioManager = this.audioManager;
        // Restore the audio state saved when the call started.
        if (audioManager != null && this.routeSaved) {
            // Cleared first so a second release() skips the restore entirely.
            this.routeSaved = false;
            try {
                // Focus is abandoned with the same listener instance start() requested it with,
                // and the field is then cleared so the next start() creates a fresh listener.
                audioManager.abandonAudioFocus(this.audioFocusListener);
            } catch (Throwable throwable) {
                ResultKt.createFailure(throwable);
            }
            this.audioFocusListener = null;
            Integer savedMode = this.savedMode;
            if (savedMode != null) {
                int mode = savedMode.intValue();
                try {
                    audioManager.setMode(mode);
                } catch (Throwable throwable) {
                    ResultKt.createFailure(throwable);
                }
            }
            Boolean savedSpeakerphone = this.savedSpeakerphone;
            if (savedSpeakerphone != null) {
                boolean speakerphone = savedSpeakerphone.booleanValue();
                try {
                    audioManager.setSpeakerphoneOn(speakerphone);
                } catch (Throwable throwable) {
                    ResultKt.createFailure(throwable);
                }
            }
            Integer savedVolume = this.savedVolume;
            if (savedVolume != null) {
                int volume = savedVolume.intValue();
                try {
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, 0);
                } catch (Throwable throwable) {
                    ResultKt.createFailure(throwable);
                }
            }
            // Clearing the saved values means the next start() saves the settings that are in
            // place at that time.
            this.savedMode = null;
            this.savedSpeakerphone = null;
            this.savedVolume = null;
            Log.i("RtcEngine", "audio route restored");
        }
        // Renderers are detached before the connection closes, each in its own try so one failure
        // does not skip the other steps.
        try {
            VideoTrack localTrack = this.localVideoTrack;
            if (localTrack != null) {
                localTrack.removeSink(this.localRenderer);
            }
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
        try {
            VideoTrack remoteTrack = this.remoteVideoTrack;
            if (remoteTrack != null) {
                remoteTrack.removeSink(this.remoteRenderer);
            }
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
        try {
            PeerConnection peerConnection = this.peerConnection;
            if (peerConnection != null) {
                peerConnection.close();
                peerConnection.dispose();
            }
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
        this.peerConnection = null;
        // The media objects are copied into locals and the fields are cleared at once, so the
        // engine looks empty right away and a following start() can create new objects while the
        // old ones are disposed on the executor.
        CameraVideoCapturer cameraVideoCapturer = this.cameraCapturer;
        SurfaceTextureHelper surfaceTextureHelper = this.surfaceTextureHelper;
        VideoTrack localVideoTrack = this.localVideoTrack;
        VideoSource videoSource = this.videoSource;
        AudioTrack audioTrack = this.audioTrack;
        AudioSource audioSource = this.audioSource;
        this.cameraCapturer = null;
        this.surfaceTextureHelper = null;
        this.localVideoTrack = null;
        this.videoSource = null;
        this.audioTrack = null;
        this.audioSource = null;
        this.remoteVideoTrack = null;
        ReleaseResourcesTask releaseTask = new ReleaseResourcesTask(cameraVideoCapturer, this, surfaceTextureHelper, localVideoTrack, videoSource, audioTrack, audioSource);
        this.executor.execute(releaseTask);
    }

    /**
     * video selects a video call: the connection and the audio are always set up, and the camera
     * steps run only when video is true.
     */
    public final void start(boolean video) {
        PeerConnection.RTCConfiguration config = new PeerConnection.RTCConfiguration(this.iceServers);
        // Unified Plan lets tracks be added with addTrack and read back as transceivers further
        // down; candidates are gathered continually and none are gathered ahead of time (pool size
        // 0).
        config.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        config.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        config.iceCandidatePoolSize = 0;
        PeerConnectionFactory peerConnectionFactory = this.factory;
        if (peerConnectionFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            throw null;
        }
        this.peerConnection = peerConnectionFactory.createPeerConnection(config, new RtcPeerObserver(this));
        AudioManager audioManager = this.audioManager;
        if (audioManager != null) {
            // Save the current audio state once so release() can restore it.
            if (!this.routeSaved) {
                Object modeResult;
                try {
                    modeResult = Integer.valueOf(audioManager.getMode());
                } catch (Throwable throwable) {
                    modeResult = ResultKt.createFailure(throwable);
                }
                // A failed read comes back as a Result.Failure, which is stored as null so release()
                // leaves that setting alone.
                this.savedMode = (Integer) ((modeResult instanceof Result.Failure) ? null : modeResult);
                Object speakerphoneResult;
                try {
                    speakerphoneResult = Boolean.valueOf(audioManager.isSpeakerphoneOn());
                } catch (Throwable throwable) {
                    speakerphoneResult = ResultKt.createFailure(throwable);
                }
                this.savedSpeakerphone = (Boolean) ((speakerphoneResult instanceof Result.Failure) ? null : speakerphoneResult);
                Object volumeResult;
                try {
                    volumeResult = Integer.valueOf(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
                } catch (Throwable throwable) {
                    volumeResult = ResultKt.createFailure(throwable);
                }
                this.savedVolume = (Integer) ((volumeResult instanceof Result.Failure) ? null : volumeResult);
                this.routeSaved = true;
            }
            AudioManager audioManager2 = this.audioManager;
            if (audioManager2 != null) {
                // One listener is reused across start() calls until release() abandons and clears
                // it.
                if (this.audioFocusListener == null) {
                    this.audioFocusListener = new AudioFocusListener();
                }
                try {
                    audioManager2.requestAudioFocus(this.audioFocusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                } catch (Throwable throwable) {
                    ResultKt.createFailure(throwable);
                }
            }
            // Reapplies the last speaker choice, which is true on a fresh engine.
            configureAudioRoute(this.speakerOn);
        }
        MediaConstraints mediaConstraints = new MediaConstraints();
        // Software echo cancelling, noise suppression and gain control are requested here in place
        // of the hardware effects turned off in the constructor.
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
        PeerConnectionFactory peerConnectionFactory2 = this.factory;
        if (peerConnectionFactory2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            throw null;
        }
        this.audioSource = peerConnectionFactory2.createAudioSource(mediaConstraints);
        PeerConnectionFactory peerConnectionFactory3 = this.factory;
        if (peerConnectionFactory3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            throw null;
        }
        // The audio track joins stream id familyStream, and the video track later joins the same
        // stream id, so both are announced as one stream.
        this.audioTrack = peerConnectionFactory3.createAudioTrack("audio0", this.audioSource);
        AudioTrack audioTrack = this.audioTrack;
        String streamId = "familyStream";
        if (audioTrack != null) {
            try {
                audioTrack.setEnabled(true);
            } catch (Throwable throwable) {
                ResultKt.createFailure(throwable);
            }
        }
        PeerConnection peerConnection = this.peerConnection;
        if (peerConnection != null) {
            peerConnection.addTrack(this.audioTrack, CollectionsKt.listOf("familyStream"));
        }
        // Every transceiver that already has a track to send is set to SEND_RECV so media flows
        // both ways; failures are swallowed for each transceiver and for the loop as a whole.
        try {
            PeerConnection peerConnection2 = this.peerConnection;
            if (peerConnection2 != null) {
                List<RtpTransceiver> transceivers = peerConnection2.getTransceivers();
                if (transceivers != null) {
                    for (RtpTransceiver transceiver : transceivers) {
                        RtpSender sender = transceiver.getSender();
                        if ((sender != null ? sender.track() : null) != null) {
                            try {
                                transceiver.setDirection(RtpTransceiver.RtpTransceiverDirection.SEND_RECV);
                            } catch (Throwable throwable) {
                                ResultKt.createFailure(throwable);
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
        // Audio-only calls stop here and leave all camera fields null.
        if (!video) {
            return;
        }
        Object cameraResult;
        try {
            Camera1Enumerator camera1Enumerator = new Camera1Enumerator(false);
            String deviceName;
            String[] deviceNames = camera1Enumerator.getDeviceNames();
            Intrinsics.checkNotNullExpressionValue(deviceNames, "getDeviceNames(...)");
            int length = deviceNames.length;
            int i = 0;
            // Prefer the front-facing camera, else take the first one.
            while (true) {
                deviceName = null;
                if (i >= length) {
                    break;
                }
                String name = deviceNames[i];
                if (camera1Enumerator.isFrontFacing(name)) {
                    deviceName = name;
                    break;
                }
                i++;
            }
            // With no front camera, the first listed device is used; an empty list leaves it null,
            // and that is reported through onError.
            if (deviceName == null) {
                String[] deviceNames2 = camera1Enumerator.getDeviceNames();
                Intrinsics.checkNotNullExpressionValue(deviceNames2, "getDeviceNames(...)");
                deviceName = (deviceNames2.length == 0 ? null : deviceNames2[0]);
            }
            if (deviceName == null) {
                Function1 callback = this.onError;
                if (callback != null) {
                    callback.invoke("未找到可用摄像头");
                }
            } else {
                CameraVideoCapturer capturer = camera1Enumerator.createCapturer(deviceName, null);
                // A null capturer is reported through onError, and then no video source, texture
                // helper or track is created.
                if (capturer == null) {
                    Function1 callback = this.onError;
                    if (callback != null) {
                        callback.invoke("摄像头不可用，请检查权限");
                    }
                } else {
                    this.cameraCapturer = capturer;
                    PeerConnectionFactory peerConnectionFactory4 = this.factory;
                    if (peerConnectionFactory4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("factory");
                        throw null;
                    }
                    // Order matters: the video source must exist before the capturer is
                    // initialized with its observer, and initialize must come before startCapture.
                    this.videoSource = peerConnectionFactory4.createVideoSource(capturer.isScreencast());
                    EglBase.Context eglBaseContext = this.eglBase.getEglBaseContext();
                    Intrinsics.checkNotNullExpressionValue(eglBaseContext, "getEglBaseContext(...)");
                    SurfaceTextureHelper textureHelper = SurfaceTextureHelper.create("CameraCaptureThread", eglBaseContext);
                    this.surfaceTextureHelper = textureHelper;
                    capturer.initialize(textureHelper, this.context, this.videoSource.getCapturerObserver());
                    // Requests 1280x720 frames at 30 frames per second.
                    capturer.startCapture(1280, 720, 30);
                    PeerConnectionFactory peerConnectionFactory5 = this.factory;
                    if (peerConnectionFactory5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("factory");
                        throw null;
                    }
                    VideoTrack localTrack = peerConnectionFactory5.createVideoTrack("video0", this.videoSource);
                    this.localVideoTrack = localTrack;
                    SurfaceViewRenderer renderer = this.localRenderer;
                    if (renderer != null) {
                        try {
                            localTrack.addSink(renderer);
                        } catch (Throwable throwable) {
                            ResultKt.createFailure(throwable);
                        }
                    }
                    PeerConnection peerConnection3 = this.peerConnection;
                    if (peerConnection3 != null) {
                        // streamId still holds familyStream, so the video track joins the audio
                        // track's stream.
                        peerConnection3.addTrack(this.localVideoTrack, CollectionsKt.listOf(streamId));
                    }
                    Log.i("RtcEngine", "local camera started: " + deviceName);
                }
            }
            // Reaching this point counts as success, including the no-camera branches that already
            // reported through onError; only a thrown exception is reported below.
            cameraResult = Unit.INSTANCE;
        } catch (Throwable throwable) {
            cameraResult = ResultKt.createFailure(throwable);
        }
        Throwable exceptionOrNull = cameraResult instanceof Result.Failure ? ((Result.Failure) cameraResult).exception : null;
        if (exceptionOrNull == null) {
            return;
        }
        // Any exception in the camera setup is logged and passed to onError with its message, or
        // with a fallback text when the exception has none.
        Log.e("RtcEngine", "camera start failed", exceptionOrNull);
        Function1 callback = this.onError;
        if (callback != null) {
            String message = exceptionOrNull.getMessage();
            if (message == null) {
                message = "未知错误";
            }
            callback.invoke("摄像头启动失败：".concat(message));
        }
    }
}
