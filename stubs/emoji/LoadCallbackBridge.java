// Stand-in for EmojiCompat's loader callback wrapper: passes the outcome on, then stops the executor.
package emoji;

import com.google.android.gms.internal.mlkit_vision_face_bundled.L6_2;

import java.util.concurrent.ThreadPoolExecutor;

public class LoadCallbackBridge {
    private final L6_2 callback;
    private final ThreadPoolExecutor executor;

    public LoadCallbackBridge(L6_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(Object metadata) {
        callback.b(metadata);
        executor.shutdown();
    }

    public void onFailed(Throwable t) {
        callback.a(t);
        executor.shutdown();
    }
}
