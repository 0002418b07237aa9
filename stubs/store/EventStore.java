// Stand-in for the transport runtime's event store: events kept per backend name, in memory.
package store;

import sync.CriticalSectionGuard;
import transport.TransportEvent;
import transport.TransportTarget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventStore implements CriticalSectionGuard {
    private final Object lock = new Object();
    public final Map<String, List<TransportEvent>> events = new HashMap<>();

    @Override
    public void runCriticalSection(Runnable action) {
        synchronized (lock) {
            action.run();
        }
    }

    public void persist(TransportTarget target, TransportEvent event) {
        events.computeIfAbsent(target.backendName, k -> new ArrayList<>()).add(event);
    }
}
