// Stand-in for ML Kit's selfie segmentation model; nothing runs it here.
package com.google.mlkit.vision.segmentation.internal;

public final class SegmentationModel {
}
