// Stand-in for a session library's view: shows the cached items again when refreshed.
package session;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SessionView {
    public static final class Cache {
        public final Map<Object, SessionItem> entries = new LinkedHashMap<>();
    }

    public static final class Registry {
        public final Cache cache = new Cache();
    }

    public final Registry registry = new Registry();
    public boolean dirty;
    public List<SessionItem> shown = new ArrayList<>();

    public void refresh() {
        shown = new ArrayList<>(registry.cache.entries.values());
        dirty = false;
    }
}
