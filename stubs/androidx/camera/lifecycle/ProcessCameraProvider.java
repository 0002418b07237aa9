// Stand-in for CameraX's ProcessCameraProvider over a plain camera: one per app; binds use cases.
package androidx.camera.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.util.Range;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.resolutionselector.ResolutionSelector;

import cameracore.DynamicRangeSpec;
import cameracore.SurfaceRequestHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ProcessCameraProvider {
    private static final Map<Context, ProcessCameraProvider> PROVIDERS = new WeakHashMap<>();
    /** Whether the camera takes preview stabilisation; binding it otherwise throws. */
    public boolean stabilizationSupported = true;
    public final List<UseCase> bound = new ArrayList<>();

    public static synchronized ProcessCameraProvider get(Context context) {
        return PROVIDERS.computeIfAbsent(context.getApplicationContext(), c -> new ProcessCameraProvider());
    }

    /** Unbinds all. */
    public void unbindAll() {
        for (UseCase useCase : bound) useCase.attached = null;
        bound.clear();
    }

    /** Binds the use cases at their target sizes and asks a Preview for its surface. */
    public LifecycleCamera bindToLifecycle(Activity owner, CameraSelector selector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase.config.options.containsKey(UseCaseConfig.OPTION_PREVIEW_STABILIZATION_MODE) && !stabilizationSupported) {
                throw new IllegalArgumentException("Preview stabilization not supported");
            }
        }
        for (UseCase useCase : useCases) {
            // Takes the strategy's target size as is, whereas CameraX picks among the camera's
            // supported sizes.
            useCase.attached = ((ResolutionSelector) useCase.config.options.get(ImageOutputConfig.OPTION_RESOLUTION_SELECTOR)).resolutionStrategy.size;
            bound.add(useCase);
            if (useCase instanceof Preview) {
                Preview preview = (Preview) useCase;
                // The plain camera gives SDR at the Preview's target frame rate.
                preview.request = new SurfaceRequestHandle(useCase.attached, new DynamicRangeSpec(1, 8), (Range<Integer>) useCase.config.options.get(UseCaseConfig.OPTION_TARGET_FRAME_RATE));
                preview.surfaceProvider.onSurfaceRequested(preview.request);
            }
        }
        // Makes a new camera on every call, whereas CameraX reuses one LifecycleCamera per owner
        // and camera, keeping its control state.
        return new LifecycleCamera(selector);
    }
}
