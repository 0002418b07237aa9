// Stand-in for CameraX's FocusMeteringAction: built from its builder.
package L;

public final class N_2 {
    public final z0_2 point;
    public final int mode;
    public final long autoCancelMs;

    public N_2(M_2 builder) {
        point = builder.point;
        mode = builder.mode;
        autoCancelMs = builder.d;
    }
}
