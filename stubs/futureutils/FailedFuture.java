// Stand-in for CameraX's Futures.immediateFailedFuture: a future already failed with the throwable.
package futureutils;

import concurrent.PendingFuture;

public class FailedFuture extends PendingFuture {
    public final int kind;

    public FailedFuture(Throwable error, int kind) {
        this.kind = kind;
        completeExceptionally(error);
    }
}
