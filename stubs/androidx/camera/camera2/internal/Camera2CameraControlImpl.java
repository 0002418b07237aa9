// Stand-in for CameraX's Camera2CameraControlImpl on a plain camera: records what the code sets and reports it back.
package androidx.camera.camera2.internal;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraControl;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.impl.CameraControlInternal;

public final class Camera2CameraControlImpl implements CameraControl, CameraControlInternal {
    public final Camera2CameraControl camera2CameraControl = new Camera2CameraControl();
    public final ExposureStateImpl exposure = new ExposureStateImpl();
    /** The last metering action. */
    public FocusMeteringAction metering;

    @Override
    public CameraControlInternal getImplementation() {
        return this;
    }

    @Override
    public void startFocusAndMetering(FocusMeteringAction action) {
        metering = action;
    }

    @Override
    public void setExposureCompensationIndex(int index) {
        // Stores any index, whereas CameraX fails its returned future for an index outside the
        // supported range.
        exposure.exposureCompensationIndex = index;
    }

    public ExposureState getExposureState() {
        return exposure;
    }
}
