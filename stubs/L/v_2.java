// Stand-in for CameraX's CameraInfo.
package L;

public interface v_2 {
}
