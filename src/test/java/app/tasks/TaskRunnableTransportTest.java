/*
 * Runs TaskRunnable against an EventScheduler that has one backend registered under "cct", and
 * checks what lands in its store and what the callback hears. The callback gets null on success
 * and the thrown exception on failure. Each failure is also logged through EventScheduler.LOGGER
 * and stores nothing.
 */
package app.tasks;

import static org.junit.Assert.*;

import android.os.Build;
import backends.EventBackend;
import java.util.*;
import java.util.logging.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import scheduling.EventScheduler;
import store.EventStore;
import transport.*;

/** Kind 4: transport scheduling into the store. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTransportTest {
    private final EventScheduler s = new EventScheduler(new EventStore());
    private final List<Exception> told = new ArrayList<>();
    { s.backendRegistry.put("cct", new EventBackend()); }

    @Test
    public void decoratedEventIsStoredForItsBackend() {
        new TaskRunnable(s, new TransportTarget("cct"), told::add, new TransportEvent("hi", Map.of())).run();
        // A single null entry means the callback ran once and reported success.
        assertEquals(Arrays.asList((Exception) null), told);
        TransportEvent stored = s.guard.events.get("cct").get(0);
        // Decoration keeps the payload and adds Build.MODEL to the metadata under "model".
        assertEquals("hi " + Build.MODEL, stored.payload + " " + stored.metadata.get("model"));
        new TaskRunnable(s, new TransportTarget("cct"), new TransportEvent("scroll", Map.of()), 4).run(); // no callback
        assertEquals(2, s.guard.events.get("cct").size());
    }

    @Test
    public void unknownBackendAndFailuresAreLoggedAndReported() {
        List<String> logged = new ArrayList<>();
        EventScheduler.LOGGER.addHandler(new Handler() {
            public void publish(LogRecord r) { logged.add(r.getMessage()); }
            public void flush() {}
            public void close() {}
        });
        new TaskRunnable(s, new TransportTarget("none"), told::add, new TransportEvent("hi", Map.of())).run();
        new TaskRunnable(s, new TransportTarget("cct"), told::add, (TransportEvent) null).run(); // decorate throws
        // The reports arrive in call order: first the unregistered name, then the null event.
        assertTrue(told.get(0) instanceof IllegalArgumentException && told.get(1) instanceof NullPointerException);
        assertEquals(2, logged.size());
        assertTrue(logged.get(0).contains("'none' is not registered"));
        assertTrue(logged.get(1).startsWith("Error scheduling event"));
        // Neither failure created any entry, not even an empty list for a backend.
        assertTrue(s.guard.events.isEmpty());
    }
}
