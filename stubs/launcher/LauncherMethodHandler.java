// Stand-in for a URL launcher plugin: views the call's "url".
package launcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.tasks.TaskRunnable;
import channel.ChannelMethodHandler;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class LauncherMethodHandler extends ChannelMethodHandler {
    public LauncherMethodHandler(Activity activity) {
        super(activity);
    }

    @Override
    public void handle(MethodCall call, MethodChannel.Result result) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(call.argument("url")));
        mainHandler.post(new TaskRunnable(this, intent, result, 21));
    }
}
