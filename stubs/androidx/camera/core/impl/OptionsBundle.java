// Stand-in for CameraX's OptionsBundle: config options by key.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public class OptionsBundle {
    public final Map<Object, Object> options;

    protected OptionsBundle(Map<Object, Object> options) {
        this.options = options;
    }

    /** A copy of the options. */
    public static OptionsBundle from(OptionsBundle options) {
        return new OptionsBundle(new HashMap<>(options.options));
    }
}
