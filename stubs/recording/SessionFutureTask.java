// Stand-in for the session's future resolvers: kind 0 keeps the ready completer, kind 1 the released one.
package recording;

import completion.Completer;
import encoding.VideoEncoderSession;
import util.FutureAdapter;

public class SessionFutureTask implements FutureAdapter.Resolver {
    private final VideoEncoderSession session;
    private final int kind;

    public SessionFutureTask(VideoEncoderSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void attachCompleter(Completer completer) {
        if (kind == 0) {
            session.readyCompleter = completer;
        } else {
            session.releasedCompleter = completer;
        }
    }
}
