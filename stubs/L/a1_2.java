// Stand-in for CameraX's UseCase: its options and the size it is attached at while bound.
package L;

import android.util.Size;

public abstract class a1_2 {
    public final R.z0_2 config;
    public Size attached;

    protected a1_2(R.z0_2 config) {
        this.config = config;
    }

    /** The attached size; null while unbound. */
    public Size d() {
        return attached;
    }
}
