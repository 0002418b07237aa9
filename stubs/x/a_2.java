// Stand-in for Camera2CameraControl's options builder: capture request options gathered under a lock.
package x;

public final class a_2 {
    public final Object a = new Object();
    public B.a_2 c = new B.a_2();

    /** Adds every option of the config. */
    public void a(D.g_2 config) {
        synchronized (a) {
            c.m.putAll(config.m);
        }
    }
}
