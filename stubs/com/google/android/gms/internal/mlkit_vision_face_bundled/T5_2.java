// Stand-in for ML Kit's bundled log converter: the log form of segmenter options.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class T5_2 {
    public static String a(Z7.a_2 options) {
        return options.getClass().getName();
    }
}
