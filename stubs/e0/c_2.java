// Stand-in for CameraX's ResolutionSelector: the resolution strategy and aspect ratio strategy.
package e0;

public final class c_2 {
    public final d_2 b;
    public final a_2 c;

    public c_2(Object filter, d_2 b, a_2 c) {
        this.b = b;
        this.c = c;
    }
}
