// Stand-in for Flutter's BinaryMessenger: the engine side of the channels, keyed by channel name.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Registers the handler of one channel; null removes it. */
    void setMessageHandler(String channel, Object handler);
}
