// Stand-in for ML Kit's task executor: runs each task at once on the calling thread.
package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.Executor;

public enum MLTaskExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        // Inline here; ML Kit's executor runs tasks on a worker thread.
        command.run();
    }
}
