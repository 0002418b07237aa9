// Stand-in for Play services' TaskCompletionSource, on the JDK's CompletableFuture.
package tasks;

import java.util.concurrent.CompletableFuture;

public class TaskCompletion extends CompletableFuture<Object> {
    public void setResult(Object result) {
        // A second result is ignored; Play services throws IllegalStateException.
        complete(result);
    }
}
