// Stand-in for CameraX's FocusMeteringAction.Builder: a point, its mode and the auto-cancel time.
package L;

public final class M_2 {
    public final z0_2 point;
    public final int mode;
    /** Auto-cancel after this many ms; 0 keeps the action. */
    public long d = 5000L;

    public M_2(z0_2 point, int mode) {
        this.point = point;
        this.mode = mode;
    }
}
