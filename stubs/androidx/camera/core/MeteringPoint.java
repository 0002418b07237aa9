// Stand-in for CameraX's MeteringPoint: x, y and size normalised to 0..1, and the surface aspect.
package androidx.camera.core;

import android.util.Rational;

public final class MeteringPoint {
    public float normalizedX;
    public float normalizedY;
    public float size;
    public Rational surfaceAspectRatio;
}
