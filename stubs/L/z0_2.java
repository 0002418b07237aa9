// Stand-in for CameraX's MeteringPoint: x, y and size normalised to 0..1, and the surface aspect.
package L;

import android.util.Rational;

public final class z0_2 {
    public float a;
    public float b;
    public float c;
    public Rational d;
}
