/*
 * Runnable that, when run, sends one {type, payload} map to the Dart event stream; kinds other
 * than 0 do nothing.
 */
package app.share;

import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;
import java.util.Map;

/** 在主线程把事件交给 Dart:{type, payload};Dart 没在听就不发 */
final class EventPoster implements Runnable {

  final int kind;
  final String type;
  final Object payload;

  EventPoster(int kind, String type, Object payload) {
    this.kind = kind;
    this.type = type;
    this.payload = payload;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        // The sink is read once into a local, so a cancel between the check and the send cannot
        // null it. With no listener the event is dropped.
        EventChannel.EventSink target = ShareIntake.sink;
        if (target == null) return;
        Map<String, Object> event = new HashMap<>();
        event.put("type", type);
        event.put("payload", payload);
        target.success(event);
        break;
    }
  }
}
