// Stand-in for ML Kit's bundled thread utilities: main-thread test and check.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.os.Looper;

public final class ThreadUtils {
    /** Throws unless called on the main thread. */
    public static void checkMainThread() {
        if (!isMainThread()) throw new IllegalStateException("Not in application's main thread");
    }

    /** Whether this is the main thread. */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
