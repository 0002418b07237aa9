// Stand-in for Camera2's CaptureRequestOptions: capture request options from a bundle.
package androidx.camera.camera2.interop;

import androidx.camera.core.impl.OptionsBundle;

public final class CaptureRequestOptions extends OptionsBundle {
    public CaptureRequestOptions(OptionsBundle options) {
        super(options.options);
    }
}
