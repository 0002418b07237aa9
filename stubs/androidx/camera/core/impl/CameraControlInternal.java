// Stand-in for CameraX's CameraControlInternal: gives the control's implementation.
package androidx.camera.core.impl;

import androidx.camera.core.CameraControl;

public interface CameraControlInternal extends CameraControl {
    CameraControlInternal getImplementation();
}
