// Stand-in for CameraX's CameraControlInternal: gives the control's implementation.
package R;

public interface F_2 extends L.o_2 {
    F_2 b();
}
