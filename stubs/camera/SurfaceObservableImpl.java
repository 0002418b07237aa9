// Stand-in for a camera library's surface observable: its owner's listeners and those still pending.
package camera;

import java.util.ArrayList;
import java.util.List;

import recording.SurfaceUpdateListener;

public final class SurfaceObservableImpl {
    public static final class Owner {
        public final List<SurfaceUpdateListener> listeners = new ArrayList<>();
    }

    public final Owner owner = new Owner();
    public final List<SurfaceUpdateListener> pendingListeners = new ArrayList<>();
}
