// Stand-in for CameraX's CameraControl: start focus and metering, set the exposure index.
package androidx.camera.core;

public interface CameraControl {
    void startFocusAndMetering(FocusMeteringAction action);

    void setExposureCompensationIndex(int index);
}
