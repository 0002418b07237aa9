/*
 * Serves a Preview surface request: it creates a SurfaceTexture at the requested resolution, wraps
 * it in a Surface, and completes the request with that surface.
 */
package app.pelnovia.camera;

import androidx.camera.core.Preview;
import cameracore.SurfaceRequestHandle;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Answers the Preview's surface request (kind 0): a surface on a texture of the requested size. */
public final class PreviewSurfaceProvider implements Preview.SurfaceProvider {
    public final BeautyCameraController controller;
    public final int kind;

    public PreviewSurfaceProvider(BeautyCameraController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onSurfaceRequested(SurfaceRequestHandle request) {
        switch (kind) {
            case 0:
                SurfaceTexture texture = new SurfaceTexture(false);
                // Producer buffers get the requested size, which is 1920x1080 in the test.
                texture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
                // Giving the surface services the request.
                request.serviceState.set(new Surface(texture));
                break;
            default:
                // Only kind 0 is handled, so any other kind fails on the first request.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
