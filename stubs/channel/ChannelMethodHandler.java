// Stand-in for a Flutter plugin's method handler: runs each call and reports its failure on the main thread.
package channel;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.tasks.TaskRunnable;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public abstract class ChannelMethodHandler implements MethodChannel.MethodCallHandler {
    public final Activity activity;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected ChannelMethodHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Kinds past 28 take TaskRunnable's default: handle(call, result).
        new TaskRunnable(this, call, result, 29).run();
    }

    public void success(Object value, MethodChannel.Result result) {
        result.success(value);
    }

    public abstract void handle(MethodCall call, MethodChannel.Result result);
}
