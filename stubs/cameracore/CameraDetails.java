// Stand-in for CameraX's CameraInfo, as L.CameraInfo: the camera's state as live data.
package cameracore;

import androidx.camera.core.CameraInfo;
import androidx.lifecycle.LiveData;

public interface CameraDetails extends CameraInfo {
    LiveData getStateData();
}
