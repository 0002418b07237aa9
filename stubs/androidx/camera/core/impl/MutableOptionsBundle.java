// Stand-in for CameraX's MutableOptionsBundle: options that can be set.
package androidx.camera.core.impl;

import java.util.HashMap;

public class MutableOptionsBundle extends OptionsBundle {
    public MutableOptionsBundle() {
        super(new HashMap<>());
    }

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    public void insertOption(Object key, Object value) {
        options.put(key, value);
    }
}
