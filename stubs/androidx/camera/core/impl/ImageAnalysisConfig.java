// Stand-in for CameraX's ImageAnalysisConfig: the analysis options.
package androidx.camera.core.impl;

public final class ImageAnalysisConfig extends OptionsBundle {
    /** Backpressure strategy option. */
    public static final String OPTION_BACKPRESSURE_STRATEGY = "imageAnalysis.backpressureStrategy";

    public ImageAnalysisConfig(OptionsBundle options) {
        super(options.options);
    }
}
