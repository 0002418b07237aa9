// Stand-in for AndroidX's ContextCompat: the main thread executor.
package G0;

import android.content.Context;

import java.util.concurrent.Executor;

public final class c_2 {
    public static Executor d(Context context) {
        return context.getMainExecutor();
    }
}
