// Stand-in for CameraX's CameraInfo: the camera's state as live data.
package cameracore;

import androidx.lifecycle.D_2;

public interface CameraDetails {
    D_2 getStateData();
}
