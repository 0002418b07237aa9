// Stand-in for CameraX's ImageAnalysis: keeps the analyzer and the executor it runs on.
package L;

import java.util.concurrent.Executor;

public final class Z extends a1_2 {
    public interface Analyzer {
        void a(ImageProxy frame);
    }

    public Executor executor;
    public Analyzer analyzer;

    public Z(R.k0_2 config) {
        super(config);
    }

    public void L(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }
}
