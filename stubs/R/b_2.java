// Stand-in for CameraX's CameraControl calls: start focus and metering, set the exposure index.
package R;

public interface b_2 extends L.o_2 {
    void p(L.N_2 action);

    void n(int index);
}
