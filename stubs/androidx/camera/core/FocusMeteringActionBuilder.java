// Stand-in for CameraX's FocusMeteringAction.Builder: a point, its mode and the auto-cancel time.
package androidx.camera.core;

public final class FocusMeteringActionBuilder {
    public final MeteringPoint point;
    public final int mode;
    /** Auto-cancel after this many ms; 0 keeps the action. */
    public long autoCancelDurationInMillis = 5000L;

    public FocusMeteringActionBuilder(MeteringPoint point, int mode) {
        this.point = point;
        this.mode = mode;
    }
}
