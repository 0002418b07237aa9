// Stand-in for a library logging helper: logs a failure as a warning, and gives the throwable of a listener's inlined cast.
package A;

import android.util.Log;

import java.util.Iterator;

public final class FailureLogger {
    public static void logFailure(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }

    /** The throwable that the inlined listener call throws: a null listener, else one of the wrong type. */
    public static RuntimeException listenerCastException(Iterator listeners) {
        return listeners.next() == null ? new NullPointerException() : new ClassCastException();
    }
}
