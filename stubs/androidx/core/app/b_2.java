// Stand-in for AndroidX's ActivityCompat: asks the activity for permissions.
package androidx.core.app;

import android.app.Activity;

public final class b_2 {
    public static void f(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
