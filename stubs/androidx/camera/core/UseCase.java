// Stand-in for CameraX's UseCase: its options and the size it is attached at while bound.
package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.impl.OptionsBundle;

public abstract class UseCase {
    public final OptionsBundle config;
    public Size attached;

    protected UseCase(OptionsBundle config) {
        this.config = config;
    }

    /** The attached size; null while unbound. */
    public Size getAttachedSurfaceResolution() {
        return attached;
    }
}
