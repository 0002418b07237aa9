// Stand-in for an app-settings plugin: opens this app's settings page.
package settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.tasks.TaskRunnable;
import channel.ChannelMethodHandler;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class SettingsMethodHandler extends ChannelMethodHandler {
    public SettingsMethodHandler(Activity activity) {
        super(activity);
    }

    @Override
    public void handle(MethodCall call, MethodChannel.Result result) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        mainHandler.post(new TaskRunnable(this, intent, result, 2));
    }
}
