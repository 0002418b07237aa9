// Stand-in for ML Kit's selfie segmenter: holds its model and executor; nothing segments here.
package com.google.mlkit.vision.segmentation.internal;

import java.util.concurrent.Executor;

public final class SegmenterImpl {
    public final SegmentationModel model;
    public final Executor executor;

    public SegmenterImpl(SegmentationModel model, Executor executor) {
        this.model = model;
        this.executor = executor;
    }
}
