// Stand-in for CameraX's CameraInfo, as L.CameraInfo: the camera's state as live data.
package cameracore;

import androidx.lifecycle.D_2;

public interface CameraDetails extends L.CameraInfo {
    D_2 getStateData();
}
