// Stand-in for Camera2's interop options: the session capture callback option, the option key of a CaptureRequest key,
// and the builder that gathers capture request options under a lock.
package androidx.camera.camera2.impl;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.interop.CaptureRequestOptions;

public final class Camera2ImplConfig {
    public static final String SESSION_CAPTURE_CALLBACK_OPTION = "camera2.sessionCaptureCallback";

    public static String createCaptureRequestOption(CaptureRequest.Key<?> key) {
        // Gives a plain string key, whereas CameraX builds a Config.Option that also carries the
        // CaptureRequest key.
        return "camera2.captureRequest." + key.getName();
    }

    public static final class Builder {
        public final Object lock = new Object();
        public MutableCaptureRequestOptions mutableOptions = new MutableCaptureRequestOptions();

        /** Adds every option of the config. */
        public void insertAllOptions(CaptureRequestOptions config) {
            synchronized (lock) {
                mutableOptions.options.putAll(config.options);
            }
        }
    }
}
