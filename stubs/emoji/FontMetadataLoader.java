// Stand-in for EmojiCompat's font request loader: reads the emoji font from its provider on the executor.
package emoji;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.util.concurrent.Executor;

public class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    private final Context context;
    private final String authority;

    public FontMetadataLoader(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    @Override
    public void load(LoadCallbackBridge callback) {
        // Needs executor set first; EmojiCompat's loader makes a background executor when none is
        // set.
        executor.execute(() -> {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse("content://" + authority + "/emoji"))) {
                callback.onLoaded(in.readAllBytes());
            } catch (Exception e) {
                callback.onFailed(e);
            }
        });
    }
}
