// Stand-in for a camera library's relay: passes an outcome to its callback.
package camera;

import java.util.List;

public final class ResultRelay {
    public interface Callback {
        void onError(Throwable t);

        void onResult(List list);
    }

    public final Callback callback;

    public ResultRelay(Callback callback) {
        this.callback = callback;
    }
}
