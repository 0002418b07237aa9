// Stand-in for CameraX's CameraInfo under its public name; the same as v_2.
package L;

public interface CameraInfo extends v_2 {
}
