// Stand-in for AndroidX's Fragment: its enter transition callback.
package androidx.fragment.app;

import android.app.SharedElementCallback;

public class J_2 {
    public SharedElementCallback enterTransitionCallback;

    public SharedElementCallback getEnterTransitionCallback() {
        return enterTransitionCallback;
    }
}
