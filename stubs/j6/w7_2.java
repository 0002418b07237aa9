// Stand-in for ML Kit's event logger: lets each event through at most once per 30 s.
package j6;

import java.util.HashMap;
import java.util.Map;

public final class w7_2 {
    /** When each event was last let through. */
    public final Map<i5_2, Long> i = new HashMap<>();
    private final String source;

    w7_2(String source) {
        this.source = source;
    }

    public boolean c(i5_2 event, long now) {
        Long last = i.get(event);
        return last == null || now - last >= 30_000L;
    }

    /** The log source. */
    public String b() {
        return source;
    }
}
