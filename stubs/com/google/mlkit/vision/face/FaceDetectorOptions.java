// Stand-in for ML Kit's face detector options.
package com.google.mlkit.vision.face;

public final class FaceDetectorOptions {
}
