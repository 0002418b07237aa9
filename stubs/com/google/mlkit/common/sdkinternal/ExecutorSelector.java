// Stand-in for ML Kit's executor selector: gives the executor ML Kit's work runs on.
package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public final class ExecutorSelector {
    public final Supplier<Executor> executorProvider = () -> MLTaskExecutor.INSTANCE;
}
