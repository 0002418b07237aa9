// Stand-in for a library action by kind: 0 stores a transport event; 8 configures a session's encoder for a request.
package scheduling;

import cameracore.SurfaceRequestHandle;
import completion.Completer;
import encoderconfig.VideoEncoderConfig;
import encoding.VideoEncoderSession;
import transport.TransportEvent;
import transport.TransportTarget;
import util.FutureAdapter;

public final class SchedulerAction implements Runnable, FutureAdapter.Resolver {
    private final Object target, input, extra;
    public final int kind;

    public SchedulerAction(Object target, Object input, Object extra, int kind) {
        this.target = target;
        this.input = input;
        this.extra = extra;
        this.kind = kind;
    }

    /** Kind 0: persists the event for its backend in the scheduler's store. */
    @Override
    public void run() {
        ((EventScheduler) target).guard.persist((TransportTarget) input, (TransportEvent) extra);
    }

    /** Kind 8: makes the encoder, services the request with it and completes with it. */
    @Override
    public void attachCompleter(Completer completer) {
        VideoEncoderSession session = (VideoEncoderSession) target;
        session.encoder = session.encoderFactory.create((VideoEncoderConfig) extra, session.executor);
        ((SurfaceRequestHandle) input).serviceState.set(session.encoder);
        completer.set(session.encoder);
    }
}
