// Stand-in for CameraX's Recorder: its encoder session, executors, media spec and settings.
package recording;

import camera.VideoProfiles;
import cameracore.DynamicRangeSpec;
import encoder.Encoder;
import encoderconfig.VideoEncoderConfig;
import encoding.VideoEncoderSession;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class VideoRecorder {
    public final Encoder.Factory encoderFactory = Encoder::new;
    public final Executor sequentialExecutor;
    public final Executor executor;
    public final AtomicReference<MediaSpec> mediaSpecSource;
    /** Encoder profiles this device offers per dynamic range. */
    public final Map<DynamicRangeSpec, VideoProfiles> videoCapabilities = new HashMap<>();
    public VideoEncoderSession videoEncoderSession;
    public VideoEncoderConfig videoEncoderConfig;
    public boolean mute;
    public boolean persistentRecording;
    /** The encoder of the last session configured. */
    public Encoder videoEncoder;

    public VideoRecorder(MediaSpec mediaSpec, Executor sequentialExecutor, Executor executor) {
        this.mediaSpecSource = new AtomicReference<>(mediaSpec);
        this.sequentialExecutor = sequentialExecutor;
        this.executor = executor;
        this.videoEncoderSession = new VideoEncoderSession(encoderFactory, sequentialExecutor, executor);
    }

    public boolean isPersistentRecordingInProgress() {
        return persistentRecording;
    }

    /** The current value of an observable source. */
    public static Object fetchValue(AtomicReference<?> source) {
        return source.get();
    }
}
