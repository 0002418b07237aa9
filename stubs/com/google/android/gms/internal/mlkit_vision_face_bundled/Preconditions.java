// Stand-in for ML Kit's bundled Preconditions helper: argument and state checks.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class Preconditions {
    /** Checks an argument. */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    /** Checks a state. */
    public static void checkState(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }
}
