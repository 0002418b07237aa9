// Stand-in for a library interpolation helper: one step of exponential smoothing.
package p1;

public final class Interpolator {
    /** Moves origin by fraction of the way from current to target: origin + (target - current) * fraction. */
    public static float interpolate(float target, float current, float fraction, float origin) {
        return origin + (target - current) * fraction;
    }
}
