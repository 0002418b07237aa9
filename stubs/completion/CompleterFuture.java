// Stand-in for AndroidX's CallbackToFutureAdapter.SafeFuture: the future a Completer completes.
package completion;

import concurrent.PendingFuture;

public class CompleterFuture extends PendingFuture {
}
