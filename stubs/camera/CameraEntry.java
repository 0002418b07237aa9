// Stand-in for a camera library's entry: a camera id and its state data.
package camera;

import androidx.lifecycle.LiveData;

import cameracore.CameraDetails;

public final class CameraEntry implements CameraDetails {
    private final String cameraId;
    private final LiveData stateData;

    public CameraEntry(String cameraId, LiveData stateData) {
        this.cameraId = cameraId;
        this.stateData = stateData;
    }

    public String getCameraId() {
        return cameraId;
    }

    @Override
    public LiveData getStateData() {
        return stateData;
    }
}
