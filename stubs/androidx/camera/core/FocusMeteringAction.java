// Stand-in for CameraX's FocusMeteringAction: built from its builder.
package androidx.camera.core;

public final class FocusMeteringAction {
    public final MeteringPoint point;
    public final int mode;
    public final long autoCancelMs;

    public FocusMeteringAction(FocusMeteringActionBuilder builder) {
        point = builder.point;
        mode = builder.mode;
        autoCancelMs = builder.autoCancelDurationInMillis;
    }
}
