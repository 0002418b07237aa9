// Stand-in for Camera2CameraControl's options builder: capture request options gathered under a lock.
package androidx.camera.camera2.impl;

import androidx.camera.camera2.interop.CaptureRequestOptions;

public final class Camera2ImplConfigBuilder {
    public final Object lock = new Object();
    public MutableCaptureRequestOptions mutableOptions = new MutableCaptureRequestOptions();

    /** Adds every option of the config. */
    public void insertAllOptions(CaptureRequestOptions config) {
        synchronized (lock) {
            mutableOptions.options.putAll(config.options);
        }
    }
}
