// Stand-in for androidx.core's IntentCompat: typed Uri extras (API 33 forms).
package androidx.core.content;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class IntentCompat {
    /** EXTRA_STREAM as a list */
    public static ArrayList<Uri> getParcelableArrayListExtra(Intent intent) {
        // Always makes the typed call, whereas androidx uses the untyped one on older levels.
        return intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
    }

    /** EXTRA_STREAM as one Uri */
    public static Uri getParcelableExtra(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
    }

    /** the relay's "alan_share_uris" list */
    public static ArrayList<Uri> getShareUrisExtra(Intent intent) {
        return intent.getParcelableArrayListExtra("alan_share_uris", Uri.class);
    }
}
