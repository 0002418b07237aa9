// Stand-in for CameraX's ExposureState under its public name; the same as K_2.
package L;

public interface ExposureState extends K_2 {
}
