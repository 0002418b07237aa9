// Stand-in for ML Kit's selfie segmenter options.
package com.google.mlkit.vision.segmentation.selfie;

public final class SelfieSegmenterOptions {
}
