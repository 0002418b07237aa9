// Stand-in for CameraX's ExposureState.
package androidx.camera.core;

public interface ExposureState {
}
