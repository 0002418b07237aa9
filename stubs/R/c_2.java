// Stand-in for CameraX's camera info: reads the exposure state from the camera's control.
package R;

public final class c_2 implements L.CameraInfo {
    public final w.b_2 b;

    public c_2(w.b_2 b) {
        this.b = b;
    }
}
