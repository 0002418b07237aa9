// Stand-in for a share plugin: shares the call's "text" as plain text.
package sharing;

import android.app.Activity;
import android.content.Intent;

import app.tasks.TaskRunnable;
import channel.ChannelMethodHandler;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class ShareMethodHandler extends ChannelMethodHandler {
    public ShareMethodHandler(Activity activity) {
        super(activity);
    }

    @Override
    public void handle(MethodCall call, MethodChannel.Result result) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, (String) call.argument("text"));
        mainHandler.post(new TaskRunnable(this, intent, result, 24));
    }
}
