// Stand-in for CameraX's Camera2CameraInfoImpl: reads the exposure state from the camera's control.
package androidx.camera.camera2.internal;

import androidx.camera.core.CameraInfo;

public final class Camera2CameraInfoImpl implements CameraInfo {
    public final Camera2CameraControlImpl camera2CameraControlImpl;

    public Camera2CameraInfoImpl(Camera2CameraControlImpl camera2CameraControlImpl) {
        this.camera2CameraControlImpl = camera2CameraControlImpl;
    }
}
