// Stand-in for a transport backend; upload itself is a host matter, so it only decorates events.
package backends;

import android.os.Build;

import transport.TransportEvent;
import uploads.UploadBackend;

public class EventBackend implements UploadBackend {
    /** Adds the device model to the event's metadata. */
    @Override
    public TransportEvent decorate(TransportEvent event) {
        return event.withMetadata("model", Build.MODEL);
    }
}
