// Stand-in for Camera2's interop options: the session capture callback option.
package B;

public final class b_2 {
    public static final String R = "camera2.sessionCaptureCallback";
}
