// Stand-in for CameraX's Timebase.
package camera;

public enum Timebase {
    UPTIME, REALTIME
}
