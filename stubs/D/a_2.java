// Stand-in for Camera2CameraControl on a plain camera: applies the gathered options as the camera's capture request options.
package D;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    public final x.a_2 a = new x.a_2();
    /** The capture request options the camera runs with. */
    public Map<Object, Object> applied = new HashMap<>();

    public void a(String request) {
        synchronized (a.a) {
            applied = new HashMap<>(a.c.m);
        }
        Log.d("Camera2CameraControl", request + " " + applied);
    }
}
