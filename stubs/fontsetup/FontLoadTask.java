// Stand-in for EmojiCompat's font loader setup: the context fonts are looked up in.
package fontsetup;

import android.content.Context;

public class FontLoadTask {
    public final Context context;

    public FontLoadTask(Context context) {
        this.context = context;
    }
}
