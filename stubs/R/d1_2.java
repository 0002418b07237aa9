// Stand-in for CameraX's UseCaseConfig options: target frame rate and preview stabilisation.
package R;

public final class d1_2 {
    public static final String y = "useCase.targetFrameRate";
    public static final String E = "useCase.previewStabilizationMode";
}
