// Stand-in for CameraX's Futures: callbacks on a future, and a view that does not pass on cancelling.
package futureutils;

import concurrent.PendingFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class FutureChains {
    public interface Callback {
        void onSuccess(Object result);

        void onFailure(Throwable t);
    }

    /** Calls back on the executor once the future completes. */
    public static void addCallback(CompletableFuture<?> future, Callback callback, Executor executor) {
        future.whenCompleteAsync((value, error) -> {
            if (error != null) {
                callback.onFailure(error);
            } else {
                callback.onSuccess(value);
            }
        }, executor);
    }

    public static PendingFuture nonCancellationPropagating(CompletableFuture<?> future) {
        return new PendingFuture().follow(future);
    }
}
