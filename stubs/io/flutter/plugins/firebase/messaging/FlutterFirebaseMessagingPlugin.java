// Stand-in for FlutterFire's messaging plugin: the auto-init setting that Dart sets.
package io.flutter.plugins.firebase.messaging;

import tasks.TaskCompletion;

import java.util.Map;

public class FlutterFirebaseMessagingPlugin {
    public boolean autoInitEnabled;

    /** Sets auto-init from the "enabled" argument and completes with the new value. */
    public static void setAutoInitEnabled(FlutterFirebaseMessagingPlugin plugin, Map arguments, TaskCompletion completion) {
        plugin.autoInitEnabled = (Boolean) arguments.get("enabled");
        completion.setResult(plugin.autoInitEnabled);
    }
}
