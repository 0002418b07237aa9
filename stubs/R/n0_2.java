// Stand-in for CameraX's ImageOutputConfig: the resolution option and the config check.
package R;

public final class n0_2 {
    public static final String q = "imageOutput.resolutionSelector";

    /** Checks that the config holds a resolution selector. */
    public static void r(z0_2 config) {
        if (!(config.m.get(q) instanceof e0.c_2)) throw new IllegalArgumentException("No resolution selector");
    }
}
