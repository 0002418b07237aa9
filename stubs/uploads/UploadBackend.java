// Stand-in for the transport runtime's backend interface.
package uploads;

import transport.TransportEvent;

public interface UploadBackend {
    TransportEvent decorate(TransportEvent event);
}
