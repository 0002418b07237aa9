// Stand-in for CameraX's FocusMeteringAction: built from its builder, which holds a point, its mode and the auto-cancel time.
package androidx.camera.core;

public final class FocusMeteringAction {
    public static final class Builder {
        public final MeteringPoint point;
        public final int mode;
        /** Auto-cancel after this many ms; 0 keeps the action. */
        public long autoCancelDurationInMillis = 5000L;

        public Builder(MeteringPoint point, int mode) {
            this.point = point;
            this.mode = mode;
        }
    }

    public final MeteringPoint point;
    public final int mode;
    public final long autoCancelMs;

    public FocusMeteringAction(Builder builder) {
        point = builder.point;
        mode = builder.mode;
        autoCancelMs = builder.autoCancelDurationInMillis;
    }
}
