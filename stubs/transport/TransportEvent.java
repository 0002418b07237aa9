// Stand-in for the transport runtime's event: a payload and its metadata.
package transport;

import java.util.HashMap;
import java.util.Map;

public class TransportEvent {
    public final String payload;
    public final Map<String, String> metadata;

    public TransportEvent(String payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }

    /** A copy with one more metadata entry. */
    public TransportEvent withMetadata(String key, String value) {
        Map<String, String> copy = new HashMap<>(metadata);
        copy.put(key, value);
        return new TransportEvent(payload, copy);
    }
}
