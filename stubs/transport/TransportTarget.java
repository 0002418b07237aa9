// Stand-in for the transport runtime's send target: the backend that takes the event.
package transport;

public class TransportTarget {
    public final String backendName;

    public TransportTarget(String backendName) {
        this.backendName = backendName;
    }
}
