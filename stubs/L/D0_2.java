// Stand-in for CameraX's Preview: its surface provider, asked for a surface when bound.
package L;

import cameracore.SurfaceRequestHandle;

public final class D0_2 extends a1_2 {
    public interface SurfaceProvider {
        void a(SurfaceRequestHandle request);
    }

    public SurfaceProvider r;
    public SurfaceRequestHandle request;

    public D0_2(R.z0_2 config) {
        super(config);
    }

    public void K(SurfaceProvider provider) {
        r = provider;
    }
}
