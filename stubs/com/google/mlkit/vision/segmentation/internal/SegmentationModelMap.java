// Stand-in for ML Kit's segmenter component: one segmentation model per options.
package com.google.mlkit.vision.segmentation.internal;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

public final class SegmentationModelMap extends LazyInstanceMap<SelfieSegmenterOptions, SegmentationModel> {
    public SegmentationModelMap() {
        super(options -> new SegmentationModel());
    }
}
