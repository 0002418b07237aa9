// Stand-in for CameraX's Preview: its surface provider, asked for a surface when bound.
package androidx.camera.core;

import androidx.camera.core.impl.OptionsBundle;

import cameracore.SurfaceRequestHandle;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequestHandle request);
    }

    public SurfaceProvider surfaceProvider;
    public SurfaceRequestHandle request;

    public Preview(OptionsBundle config) {
        super(config);
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }
}
