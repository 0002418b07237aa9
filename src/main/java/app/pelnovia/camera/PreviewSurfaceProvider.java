package app.pelnovia.camera;

import L.D0_2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Answers the Preview's surface request (kind 0): a surface on a texture of the requested size. */
public final class PreviewSurfaceProvider implements D0_2.SurfaceProvider {
    public final BeautyCameraController controller;
    public final int kind;

    public PreviewSurfaceProvider(BeautyCameraController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void a(D0_2.Request request) {
        switch (kind) {
            case 0:
                SurfaceTexture texture = new SurfaceTexture(false);
                texture.setDefaultBufferSize(request.size.getWidth(), request.size.getHeight());
                request.surface = new Surface(texture);
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
