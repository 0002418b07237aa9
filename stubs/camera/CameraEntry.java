// Stand-in for a camera library's entry: a camera id and its state data.
package camera;

import androidx.lifecycle.D_2;
import cameracore.CameraDetails;

public final class CameraEntry implements CameraDetails {
    private final String cameraId;
    private final D_2 stateData;

    public CameraEntry(String cameraId, D_2 stateData) {
        this.cameraId = cameraId;
        this.stateData = stateData;
    }

    public String getCameraId() {
        return cameraId;
    }

    @Override
    public D_2 getStateData() {
        return stateData;
    }
}
