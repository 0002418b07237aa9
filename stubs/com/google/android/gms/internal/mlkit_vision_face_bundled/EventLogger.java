// Stand-in for ML Kit's event logger: lets each event through at most once per 30 s.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.util.HashMap;
import java.util.Map;

public final class EventLogger {
    /** When each event was last let through. */
    public final Map<LogEventType, Long> lastLogTimes = new HashMap<>();
    private final String source;

    EventLogger(String source) {
        this.source = source;
    }

    public boolean shouldLog(LogEventType event, long now) {
        Long last = lastLogTimes.get(event);
        return last == null || now - last >= 30_000L;
    }

    /** The log source. */
    public String getLogSource() {
        return source;
    }
}
