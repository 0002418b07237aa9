// Stand-in for Camera2CameraControl on a plain camera: applies the gathered options as the camera's capture request options.
package androidx.camera.camera2.interop;

import android.util.Log;

import androidx.camera.camera2.impl.Camera2ImplConfig;

import java.util.HashMap;
import java.util.Map;

public final class Camera2CameraControl {
    public final Camera2ImplConfig.Builder builder = new Camera2ImplConfig.Builder();
    /** The capture request options the camera runs with. */
    public Map<Object, Object> applied = new HashMap<>();

    public void updateConfig(String request) {
        synchronized (builder.lock) {
            applied = new HashMap<>(builder.mutableOptions.options);
        }
        Log.d("Camera2CameraControl", request + " " + applied);
    }
}
