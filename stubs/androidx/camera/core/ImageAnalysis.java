// Stand-in for CameraX's ImageAnalysis: keeps the analyzer and the executor it runs on.
package androidx.camera.core;

import androidx.camera.core.impl.ImageAnalysisConfig;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public interface Analyzer {
        void analyze(ImageProxy frame);
    }

    public Executor executor;
    public Analyzer analyzer;

    public ImageAnalysis(ImageAnalysisConfig config) {
        super(config);
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        // Only stores them, whereas CameraX then feeds frames to the analyzer.
        this.executor = executor;
        this.analyzer = analyzer;
    }
}
