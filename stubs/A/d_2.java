// Stand-in for a library helper; the same logger as Logger2, plus the throwable of a listener's inlined cast.
package A;

import java.util.Iterator;

public final class d_2 extends Logger2 {
    public static void z(String prefix, String message, String tag) {
        logFailure(prefix, message, tag);
    }

    /** The throwable that the inlined listener call throws: a null listener, else one of the wrong type. */
    public static RuntimeException f(Iterator listeners) {
        return listeners.next() == null ? new NullPointerException() : new ClassCastException();
    }
}
