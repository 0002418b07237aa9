// Stand-in for ML Kit's bundled Preconditions helper: argument and state checks.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class M4_2 {
    /** Checks an argument. */
    public static void a(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    /** Checks a state. */
    public static void g(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }
}
