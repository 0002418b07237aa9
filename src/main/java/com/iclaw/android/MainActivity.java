package com.iclaw.android;

import app.pelnovia.camera.BeautyCameraController;
import app.pelnovia.camera.ColorParams;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/** Flutter 宿主页:在引擎上注册各个通道。 */
public class MainActivity extends FlutterActivity {
    /** The beauty camera, made by the camera channel's "start". */
    public BeautyCameraController cameraController;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // Camera: "start" binds the beauty camera; "setAeAwbLock" takes {"lock": bool}.
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "app/camera")
                .setMethodCallHandler((call, result) -> {
                    if ("start".equals(call.method)) {
                        cameraController = new BeautyCameraController(
                                this, this, new ColorParams(), new B.x1_2(), new B.x1_2());
                        cameraController.cameraProvider = h0.h_2.get(this);
                        cameraController.bindCamera(cameraController.cameraProvider);
                        result.success(null);
                    } else if ("setAeAwbLock".equals(call.method)) {
                        cameraController.setAeAwbLock(Boolean.TRUE.equals(call.argument("lock")));
                        result.success(null);
                    } else {
                        result.notImplemented();
                    }
                });
    }
}
