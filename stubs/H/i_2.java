// Stand-in for Camera2's option keys: the option key of a CaptureRequest key.
package H;

import android.hardware.camera2.CaptureRequest;

public final class i_2 {
    public static String a(CaptureRequest.Key<?> key) {
        return "camera2.captureRequest." + key.getName();
    }
}
