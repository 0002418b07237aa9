// Stand-in for CameraX's CameraControl.
package L;

public interface o_2 {
}
