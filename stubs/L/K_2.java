// Stand-in for CameraX's ExposureState.
package L;

public interface K_2 {
}
