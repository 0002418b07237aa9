// Stand-in for CameraX's Preview: its surface provider, asked for a surface when bound.
package L;

import android.util.Size;
import android.view.Surface;

public final class D0_2 extends a1_2 {
    public interface SurfaceProvider {
        void a(Request request);
    }

    /** A request for the surface the camera draws into. */
    public static final class Request {
        public final Size size;
        public Surface surface;

        public Request(Size size) {
            this.size = size;
        }
    }

    public SurfaceProvider r;
    public Request request;

    public D0_2(R.z0_2 config) {
        super(config);
    }

    public void K(SurfaceProvider provider) {
        r = provider;
    }
}
