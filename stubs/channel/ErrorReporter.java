// Stand-in for a Flutter plugin's error lambda: reports a call's failure on its result.
package channel;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class ErrorReporter implements Runnable {
    private final MethodChannel.Result result;
    private final MethodCall call;
    private final Throwable error;
    public final int kind;

    public ErrorReporter(MethodChannel.Result result, MethodCall call, Throwable error, int kind) {
        this.result = result;
        this.call = call;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        result.error(call.method, error.toString(), null);
    }
}
