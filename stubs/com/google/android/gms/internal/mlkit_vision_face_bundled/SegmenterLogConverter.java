// Stand-in for ML Kit's bundled log converter: the log form of segmenter options.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

public final class SegmenterLogConverter {
    public static String convertOptions(SelfieSegmenterOptions options) {
        return options.getClass().getName();
    }
}
