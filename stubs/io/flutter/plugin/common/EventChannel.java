// Stand-in for Flutter's EventChannel: registers a stream handler on the messenger under the channel name.
package io.flutter.plugin.common;

public final class EventChannel {
    /** Where events go to Dart. */
    public interface EventSink {
        /** Sends one event to Dart. */
        void success(Object event);
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        // Stores the handler itself; Flutter wraps it in a binary handler.
        messenger.setMessageHandler(name, handler);
    }
}
