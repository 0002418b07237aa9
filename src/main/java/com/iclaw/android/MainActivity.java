package com.iclaw.android;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import launcher.LauncherMethodHandler;
import settings.SettingsMethodHandler;
import sharing.ShareMethodHandler;

/** Flutter 宿主页:在引擎上注册各个通道。 */
public class MainActivity extends FlutterActivity {

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // Plugin channels whose handlers post TaskRunnable kinds 2, 21 and 24.
        new MethodChannel(flutterEngine.getDartExecutor(), "iclaw/settings").setMethodCallHandler(new SettingsMethodHandler(this));
        new MethodChannel(flutterEngine.getDartExecutor(), "iclaw/launcher").setMethodCallHandler(new LauncherMethodHandler(this));
        new MethodChannel(flutterEngine.getDartExecutor(), "iclaw/share_text").setMethodCallHandler(new ShareMethodHandler(this));
    }
}
