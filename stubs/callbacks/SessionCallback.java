// Stand-in for the encoder session's configure callback (kind 6): the session turns ready, or its ready future fails.
package callbacks;

import encoding.VideoEncoderSession;
import futureutils.FutureChains;
import recording.SessionState;

public class SessionCallback implements FutureChains.Callback {
    private final VideoEncoderSession session;
    public final int kind;

    public SessionCallback(VideoEncoderSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        session.state = SessionState.READY;
        session.readyCompleter.set(result);
    }

    @Override
    public void onFailure(Throwable t) {
        session.readyCompleter.setException(t);
    }
}
