// Stand-in for ML Kit's Face: its bounding box and its contours by type.
package com.google.mlkit.vision.face;

import android.graphics.Rect;
import android.util.SparseArray;

public final class Face {
    public final Rect boundingBox;
    public final SparseArray<FaceContour> contours;

    public Face(Rect boundingBox, SparseArray<FaceContour> contours) {
        this.boundingBox = boundingBox;
        this.contours = contours;
    }
}
