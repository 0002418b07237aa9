// Stand-in for CameraX's ImageProxy: one analysis frame and its rotation; close() hands it back.
package androidx.camera.core;

import android.media.Image;

public final class ImageProxy {
    public final Image image;
    public final int rotation;
    public boolean closed;

    public ImageProxy(Image image, int rotation) {
        this.image = image;
        this.rotation = rotation;
    }

    public void close() {
        closed = true;
    }
}
