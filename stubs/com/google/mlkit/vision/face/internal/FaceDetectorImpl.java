// Stand-in for ML Kit's face detector: runs its model on a frame and gives the faces found.
package com.google.mlkit.vision.face.internal;

import android.media.Image;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.util.List;

public final class FaceDetectorImpl {
    private final FaceModel model;

    public FaceDetectorImpl(FaceModel model, ExecutorSelector executors, FaceDetectorOptions options) {
        this.model = model;
    }

    public List<Face> process(Image image, int rotation) {
        return model.detect(image, rotation);
    }
}
