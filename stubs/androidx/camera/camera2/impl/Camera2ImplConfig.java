// Stand-in for Camera2's interop options: the session capture callback option, and the option key of a CaptureRequest key.
package androidx.camera.camera2.impl;

import android.hardware.camera2.CaptureRequest;

public final class Camera2ImplConfig {
    public static final String SESSION_CAPTURE_CALLBACK_OPTION = "camera2.sessionCaptureCallback";

    public static String createCaptureRequestOption(CaptureRequest.Key<?> key) {
        return "camera2.captureRequest." + key.getName();
    }
}
