// Stand-in for the transport runtime's scheduler: backends by name, and the store that guards writes.
package scheduling;

import backends.EventBackend;
import store.EventStore;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("EventScheduler");

    public final Map<String, EventBackend> backendRegistry = new HashMap<>();
    public final EventStore guard;

    public EventScheduler(EventStore store) {
        this.guard = store;
    }
}
