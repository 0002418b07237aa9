// Stand-in for a library logging helper: logs a failure as a warning.
package A;

import android.util.Log;

public class Logger2 {
    public static void logFailure(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }
}
