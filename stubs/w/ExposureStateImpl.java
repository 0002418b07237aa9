// Stand-in for CameraX's exposure state under its other name; the same state as C_2.
package w;

public final class ExposureStateImpl extends C_2 {
}
