// Stand-in for Camera2's mutable capture request options: CameraX's mutable options.
package androidx.camera.camera2.impl;

import androidx.camera.core.impl.MutableOptionsBundle;

public final class MutableCaptureRequestOptions extends MutableOptionsBundle {
}
