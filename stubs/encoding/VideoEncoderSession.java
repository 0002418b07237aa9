// Stand-in for CameraX's VideoEncoderSession: state, request, futures and the encoder it made.
package encoding;

import cameracore.SurfaceRequestHandle;
import completion.Completer;
import completion.CompleterFuture;
import encoder.Encoder;
import recording.SessionState;

import java.util.concurrent.Executor;

/**
 * Fields only. CameraX's session has methods that configure and release its encoder, and they are
 * absent here.
 */
public class VideoEncoderSession {
    public final Encoder.Factory encoderFactory;
    public final Executor sequentialExecutor;
    public final Executor executor;
    public SessionState state = SessionState.NOT_INITIALIZED;
    public SurfaceRequestHandle surfaceRequest;
    public CompleterFuture readyFuture;
    public CompleterFuture releasedFuture;
    public Completer readyCompleter;
    public Completer releasedCompleter;
    public Encoder encoder;

    public VideoEncoderSession(Encoder.Factory encoderFactory, Executor sequentialExecutor, Executor executor) {
        this.encoderFactory = encoderFactory;
        this.sequentialExecutor = sequentialExecutor;
        this.executor = executor;
    }
}
