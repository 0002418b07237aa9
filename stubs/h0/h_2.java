// Stand-in for CameraX's ProcessCameraProvider over a plain camera: one per app; binds use cases.
package h0;

import L.D0_2;
import L.a1_2;
import cameracore.DynamicRangeSpec;
import cameracore.SurfaceRequestHandle;

import android.app.Activity;
import android.content.Context;
import android.util.Range;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class h_2 {
    private static final Map<Context, h_2> PROVIDERS = new WeakHashMap<>();
    /** Whether the camera takes preview stabilisation; binding it otherwise throws. */
    public boolean stabilizationSupported = true;
    public final List<a1_2> bound = new ArrayList<>();

    public static synchronized h_2 get(Context context) {
        return PROVIDERS.computeIfAbsent(context.getApplicationContext(), c -> new h_2());
    }

    /** Unbinds all. */
    public void c() {
        for (a1_2 useCase : bound) useCase.attached = null;
        bound.clear();
    }

    /** Binds the use cases at their target sizes and asks a Preview for its surface. */
    public b_2 a(Activity owner, L.w_2 selector, a1_2... useCases) {
        for (a1_2 useCase : useCases) {
            if (useCase.config.m.containsKey(R.d1_2.E) && !stabilizationSupported) {
                throw new IllegalArgumentException("Preview stabilization not supported");
            }
        }
        for (a1_2 useCase : useCases) {
            useCase.attached = ((e0.c_2) useCase.config.m.get(R.n0_2.q)).b.size;
            bound.add(useCase);
            if (useCase instanceof D0_2) {
                D0_2 preview = (D0_2) useCase;
                // The plain camera gives SDR at the Preview's target frame rate.
                preview.request = new SurfaceRequestHandle(useCase.attached, new DynamicRangeSpec(1, 8), (Range<Integer>) useCase.config.m.get(R.d1_2.y));
                preview.r.a(preview.request);
            }
        }
        return new b_2(selector);
    }
}
