// Stand-in for ML Kit's face detector component: face models by options, and the executor selector.
package com.google.mlkit.vision.face.internal;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.vision.face.FaceDetectorOptions;

public final class FaceDetectorFactory {
    public final LazyInstanceMap<FaceDetectorOptions, FaceModel> faceModels;
    public final ExecutorSelector executorSelector;

    public FaceDetectorFactory(LazyInstanceMap<FaceDetectorOptions, FaceModel> faceModels, ExecutorSelector executorSelector) {
        this.faceModels = faceModels;
        this.executorSelector = executorSelector;
    }
}
