// Stand-in for the event sink to Dart; Flutter's EventChannel.EventSink joins it.
package H9;

public interface o_2 {
    /** Sends one event to Dart. */
    void success(Object event);
}
