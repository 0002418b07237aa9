// Stand-in for FlutterFire's core plugin: describes a Firebase app to Dart.
package io.flutter.plugins.firebase.core;

import firebaseapp.AppHandle;
import tasks.TaskCompletion;

import java.util.HashMap;
import java.util.Map;

public class FlutterFirebaseCorePlugin {
    /** Completes with the app's name and options. */
    public static void completeWithAppInfo(FlutterFirebaseCorePlugin plugin, AppHandle app, TaskCompletion completion) {
        Map<String, Object> info = new HashMap<>();
        info.put("name", app.name);
        info.put("options", app.options);
        completion.setResult(info);
    }
}
