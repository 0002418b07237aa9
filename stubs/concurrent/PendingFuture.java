// Stand-in for Guava's ListenableFuture, on the JDK's CompletableFuture.
package concurrent;

import java.util.concurrent.CompletableFuture;

public class PendingFuture extends CompletableFuture<Object> {
    /** Completes this future as the source completes; cancelling this one leaves the source alone. */
    public PendingFuture follow(CompletableFuture<?> source) {
        source.whenComplete((value, error) -> {
            if (error != null) {
                completeExceptionally(error);
            } else {
                complete(value);
            }
        });
        return this;
    }
}
