// Stand-in for CameraX's OptionsBundle: config options by key.
package R;

import java.util.HashMap;
import java.util.Map;

public class z0_2 {
    public final Map<Object, Object> m;

    protected z0_2(Map<Object, Object> m) {
        this.m = m;
    }

    /** A copy of the options. */
    public static z0_2 u(z0_2 options) {
        return new z0_2(new HashMap<>(options.m));
    }
}
