// Stand-in for CameraX's LifecycleCamera, the camera bound by the provider: a plain camera's control and info.
package androidx.camera.lifecycle;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.Camera2CameraInfoImpl;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;

public final class LifecycleCamera {
    public final CameraSelector selector;
    private final Camera2CameraControlImpl control = new Camera2CameraControlImpl();
    private final Camera2CameraInfoImpl info = new Camera2CameraInfoImpl(control);

    LifecycleCamera(CameraSelector selector) {
        this.selector = selector;
    }

    public CameraControl getCameraControl() {
        return control;
    }

    public CameraInfo getCameraInfo() {
        return info;
    }
}
