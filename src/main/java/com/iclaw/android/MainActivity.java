/*
 * Flutter host activity. Every launch or relaunch intent goes to ShareIntake. Engine setup
 * registers the share method and event channels, the camera channel backed by one
 * BeautyCameraController, and three plugin channels. Share batches reach Dart either through
 * listBatches or through the event sink that the stream handler stores in ShareIntake.sink.
 */
package com.iclaw.android;

import android.content.Intent;
import android.os.Bundle;

import androidx.camera.lifecycle.ProcessCameraProvider;

import app.pelnovia.camera.BeautyCameraController;
import app.pelnovia.camera.ColorParams;
import app.share.ShareIntake;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import kotlinx.coroutines.flow.StateFlowKt;

import launcher.LauncherMethodHandler;
import settings.SettingsMethodHandler;
import sharing.ShareMethodHandler;

/** Flutter 宿主页:在引擎上注册各个通道。 */
public class MainActivity extends FlutterActivity {
    /** The beauty camera, made with the camera channel and bound by its "start". */
    public BeautyCameraController cameraController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the cold-start path; a share forwarded with SINGLE_TOP to an instance that is
        // already running arrives through onNewIntent instead.
        ShareIntake.handleIntent(this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ShareIntake.handleIntent(this, intent);
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // 分享:批次、确认、会话快捷方式;事件流发 {type, payload}
        BinaryMessenger messenger = flutterEngine.getDartExecutor().getBinaryMessenger();
        new MethodChannel(messenger, "app/share").setMethodCallHandler((call, result) -> {
            // listBatches and ack reply with their own result and return. The shortcut calls fall
            // through to the shared success(null) reply.
            switch (call.method) {
                case "listBatches":
                    result.success(ShareIntake.INSTANCE.listBatches(this));
                    return;
                case "ack":
                    // discard is true only when Dart sends a Boolean true; a missing or null value
                    // acks without discarding.
                    result.success(ShareIntake.INSTANCE.ack(this, call.argument("id"), Boolean.TRUE.equals(call.argument("discard"))));
                    return;
                case "pushShortcut":
                    ShareIntake.pushShortcut(this, call.argument("key"), call.argument("label"));
                    break;
                case "updateShortcutLabels":
                    // The arguments are cast without a check, so an argument that is not a map
                    // throws ClassCastException before any reply.
                    ShareIntake.updateShortcutLabels(this, (Map<String, String>) call.arguments);
                    break;
                case "clearShortcuts":
                    ShareIntake.clearShortcuts(this);
                    break;
                default:
                    result.notImplemented();
                    return;
            }
            result.success(null);
        });
        new EventChannel(messenger, "app/share/events").setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                // EventPoster reads this field on the main thread. Once cancel clears it, later
                // events are dropped silently.
                ShareIntake.sink = events;
            }

            @Override
            public void onCancel(Object arguments) {
                ShareIntake.sink = null;
            }
        });

        // Camera: "start" binds the beauty camera; "setAeAwbLock" takes {"lock": bool}.
        cameraController = new BeautyCameraController(this, this, new ColorParams(), StateFlowKt.MutableStateFlow(null), StateFlowKt.MutableStateFlow(null));
        // The controller exists before start. Calling setAeAwbLock before start only records the
        // flag, as the test shows.
        new MethodChannel(messenger, "app/camera")
                .setMethodCallHandler((call, result) -> {
                    if ("start".equals(call.method)) {
                        // The provider is stored on the controller before binding, so the
                        // controller holds it after start.
                        cameraController.cameraProvider = ProcessCameraProvider.get(this);
                        cameraController.bindCamera(cameraController.cameraProvider);
                        result.success(null);
                    } else if ("setAeAwbLock".equals(call.method)) {
                        // A missing lock argument counts as false, so the call unlocks.
                        cameraController.setAeAwbLock(Boolean.TRUE.equals(call.argument("lock")));
                        result.success(null);
                    } else {
                        result.notImplemented();
                    }
                });

        // Plugin channels whose handlers post TaskRunnable kinds 2, 21 and 24.
        new MethodChannel(messenger, "app/settings").setMethodCallHandler(new SettingsMethodHandler(this));
        new MethodChannel(messenger, "app/launcher").setMethodCallHandler(new LauncherMethodHandler(this));
        new MethodChannel(messenger, "app/share_text").setMethodCallHandler(new ShareMethodHandler(this));
    }
}
