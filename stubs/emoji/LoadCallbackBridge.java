// Stand-in for EmojiCompat's loader callback wrapper: passes the outcome on, then stops the executor.
package emoji;

import androidx.emoji2.text.MetadataRepoLoaderCallback;

import java.util.concurrent.ThreadPoolExecutor;

public class LoadCallbackBridge {
    private final MetadataRepoLoaderCallback callback;
    private final ThreadPoolExecutor executor;

    public LoadCallbackBridge(MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(Object metadata) {
        callback.onLoaded(metadata);
        executor.shutdown();
    }

    public void onFailed(Throwable t) {
        callback.onFailed(t);
        executor.shutdown();
    }
}
