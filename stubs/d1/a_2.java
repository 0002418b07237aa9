// Stand-in for androidx.core's IntentCompat: typed Uri extras (API 33 forms).
package d1;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class a_2 {
    /** EXTRA_STREAM as a list */
    public static ArrayList<Uri> x(Intent intent) {
        return intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
    }

    /** EXTRA_STREAM as one Uri */
    public static Uri k(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
    }

    /** the relay's "alan_share_uris" list */
    public static ArrayList<Uri> l(Intent intent) {
        return intent.getParcelableArrayListExtra("alan_share_uris", Uri.class);
    }
}
