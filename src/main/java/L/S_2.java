package L;

import app.pelnovia.camera.BeautyCameraController;
import app.pelnovia.camera.FaceExposureTask;

import android.media.Image;

/** BeautyCameraController's analyzer (kind 2): faces of each frame go to FaceExposureTask, then the frame is closed. */
public final class S_2 implements Z.Analyzer {
    public final BeautyCameraController controller;
    public final int kind;

    public S_2(BeautyCameraController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void a(ImageProxy frame) {
        switch (kind) {
            case 2:
                try {
                    // Faces come in upright frame pixels, so a quarter turn swaps width and height.
                    Image image = frame.image;
                    boolean turned = frame.rotation % 180 != 0;
                    int width = turned ? image.getHeight() : image.getWidth();
                    int height = turned ? image.getWidth() : image.getHeight();
                    new FaceExposureTask(controller, image, frame.rotation, width, height)
                            .invoke(controller.faceDetector.a(image, frame.rotation));
                } finally {
                    frame.close();
                }
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
