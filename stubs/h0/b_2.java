// Stand-in for a camera bound by the provider: a plain camera's control and info.
package h0;

public final class b_2 {
    public final L.w_2 selector;
    private final w.b_2 control = new w.b_2();
    private final R.c_2 info = new R.c_2(control);

    b_2(L.w_2 selector) {
        this.selector = selector;
    }

    public L.o_2 a() {
        return control;
    }

    public L.CameraInfo b() {
        return info;
    }
}
