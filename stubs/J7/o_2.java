// Stand-in for ML Kit's task executor: runs each task at once on the calling thread.
package J7;

import java.util.concurrent.Executor;

public enum o_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
