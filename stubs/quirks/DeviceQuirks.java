// Stand-in for CameraX's DeviceQuirks: the quirks of this device by class (Robolectric's device has none).
package quirks;

import java.util.HashMap;
import java.util.Map;

public final class DeviceQuirks {
    public static final Map<Class<?>, Object> QUIRKS = new HashMap<>();
}
