// Stand-in for ML Kit's FaceContour: its points.
package com.google.mlkit.vision.face;

import android.graphics.PointF;

import java.util.List;

public final class FaceContour {
    public final List<PointF> points;

    public FaceContour(List<PointF> points) {
        this.points = points;
    }
}
