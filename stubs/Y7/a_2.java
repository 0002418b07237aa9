// Stand-in for ML Kit's selfie segmenter: holds its model and executor; nothing segments here.
package Y7;

import java.util.concurrent.Executor;

public final class a_2 {
    public final c_2 model;
    public final Executor executor;

    public a_2(c_2 model, Executor executor) {
        this.model = model;
        this.executor = executor;
    }
}
