/*
 * Turns each analysis frame into upright face data. It works out the frame's size after rotation,
 * runs the controller's face detector on the image, and hands the result to a FaceExposureTask
 * before closing the frame.
 */
package app.pelnovia.camera;

import android.media.Image;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

/** BeautyCameraController's analyzer (kind 2): faces of each frame go to FaceExposureTask, then the frame is closed. */
public final class FaceAnalyzer implements ImageAnalysis.Analyzer {
    public final BeautyCameraController controller;
    public final int kind;

    public FaceAnalyzer(BeautyCameraController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void analyze(ImageProxy frame) {
        switch (kind) {
            case 2:
                try {
                    // Faces come in upright frame pixels, so a quarter turn swaps width and height.
                    Image image = frame.image;
                    boolean turned = frame.rotation % 180 != 0;
                    // Example: a 640x360 image with rotation 90 gives width 360 and height 640,
                    // while rotation 0 or 180 keeps 640x360.
                    int width = turned ? image.getHeight() : image.getWidth();
                    int height = turned ? image.getWidth() : image.getHeight();
                    new FaceExposureTask(controller, image, frame.rotation, width, height)
                            .invoke(controller.faceDetector.process(image, frame.rotation));
                } finally {
                    // Closing in finally releases the frame even when detection or the task
                    // throws.
                    frame.close();
                }
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
