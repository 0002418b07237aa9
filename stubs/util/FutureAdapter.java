// Stand-in for AndroidX's CallbackToFutureAdapter: hands a resolver a Completer, returns its future.
package util;

import completion.Completer;
import completion.CompleterFuture;

public final class FutureAdapter {
    public interface Resolver {
        void attachCompleter(Completer completer);
    }

    public static CompleterFuture getFuture(Resolver resolver) {
        Completer completer = new Completer();
        CompleterFuture future = new CompleterFuture();
        future.follow(completer.future);
        // A throw here escapes; AndroidX fails the future instead.
        resolver.attachCompleter(completer);
        return future;
    }
}
