// Stand-in for CameraX's UseCaseConfig options: target frame rate and preview stabilisation.
package androidx.camera.core.impl;

public final class UseCaseConfig {
    public static final String OPTION_TARGET_FRAME_RATE = "useCase.targetFrameRate";
    public static final String OPTION_PREVIEW_STABILIZATION_MODE = "useCase.previewStabilizationMode";
}
