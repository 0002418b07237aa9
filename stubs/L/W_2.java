// Stand-in for CameraX's use case builders (kind 0 ImageAnalysis, kind 2 Preview): the options, and the Preview's build.
package L;

public final class W_2 {
    public final int kind;
    public final R.v0_2 b = R.v0_2.v();

    public W_2(int kind) {
        this.kind = kind;
    }

    /** Builds the Preview (kind 2; the code builds ImageAnalysis from b itself). */
    public D0_2 d() {
        return new D0_2(R.z0_2.u(b));
    }
}
