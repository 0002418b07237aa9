// Stand-in for ML Kit's bundled range helper: clamps a float or an int.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class MathUtils {
    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
