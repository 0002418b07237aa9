// Stand-in for ML Kit's component registry: one instance of each component by class.
package J7;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    private static final h_2 INSTANCE = new h_2();
    private final Map<Class<?>, Object> components = new HashMap<>();

    private h_2() {
        d_2 executors = new d_2();
        components.put(d_2.class, executors);
        components.put(U7.d_2.class, new U7.d_2(new LazyInstanceMap<>(options -> new U7.g_2()), executors));
        components.put(Y7.b_2.class, new Y7.b_2());
    }

    public static h_2 c() {
        return INSTANCE;
    }

    public Object a(Class<?> type) {
        return components.get(type);
    }
}
