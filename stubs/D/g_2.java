// Stand-in for Camera2's CaptureRequestOptions: capture request options from a bundle.
package D;

public final class g_2 extends R.z0_2 {
    public g_2(R.z0_2 options) {
        super(options.m);
    }
}
