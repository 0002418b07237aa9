// Stand-in for CameraX's ImageAnalysisConfig: the analysis options.
package R;

public final class k0_2 extends z0_2 {
    /** Backpressure strategy option. */
    public static final String O = "imageAnalysis.backpressureStrategy";

    public k0_2(z0_2 options) {
        super(options.m);
    }
}
