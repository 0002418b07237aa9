// Stand-in for CameraX's MutableOptionsBundle: options that can be set.
package R;

import java.util.HashMap;

public class v0_2 extends z0_2 {
    public v0_2() {
        super(new HashMap<>());
    }

    public static v0_2 v() {
        return new v0_2();
    }

    public void y(Object key, Object value) {
        m.put(key, value);
    }
}
