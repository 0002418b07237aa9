// Stand-in for a plain camera's control (Camera2CameraControlImpl): records what the code sets and reports it back.
package w;

public final class b_2 implements R.b_2, R.F_2 {
    public final D.a_2 k_2 = new D.a_2();
    public final ExposureStateImpl exposure = new ExposureStateImpl();
    /** The last metering action. */
    public L.N_2 metering;

    @Override
    public R.F_2 b() {
        return this;
    }

    @Override
    public void p(L.N_2 action) {
        metering = action;
    }

    @Override
    public void n(int index) {
        exposure.b = index;
    }

    public L.ExposureState x() {
        return exposure;
    }
}
