// Stand-in for ML Kit's component registry: one instance of each component by class.
package com.google.mlkit.common.sdkinternal;

import com.google.mlkit.vision.face.internal.FaceDetectorFactory;
import com.google.mlkit.vision.face.internal.FaceModel;
import com.google.mlkit.vision.segmentation.internal.SegmentationModelMap;

import java.util.HashMap;
import java.util.Map;

public final class MlKitContext {
    private static final MlKitContext INSTANCE = new MlKitContext();
    private final Map<Class<?>, Object> components = new HashMap<>();

    private MlKitContext() {
        ExecutorSelector executors = new ExecutorSelector();
        components.put(ExecutorSelector.class, executors);
        components.put(FaceDetectorFactory.class, new FaceDetectorFactory(new LazyInstanceMap<>(options -> new FaceModel()), executors));
        components.put(SegmentationModelMap.class, new SegmentationModelMap());
    }

    /**
     * Here the instance always exists. ML Kit's getInstance throws IllegalStateException until
     * MlKitContext is initialized.
     */
    public static MlKitContext getInstance() {
        return INSTANCE;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
