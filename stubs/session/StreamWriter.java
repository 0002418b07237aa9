// Stand-in for a session library's writer: the stream it writes to.
package session;

import java.io.OutputStream;

public final class StreamWriter {
    public final OutputStream stream;

    public StreamWriter(OutputStream stream) {
        this.stream = stream;
    }
}
