// Stand-in for ML Kit's face detector: runs its model on a frame and gives the faces found.
package U7;

import android.media.Image;

import java.util.List;

public final class a_2 {
    private final g_2 model;

    public a_2(g_2 model, J7.d_2 executors, S7.d_2 options) {
        this.model = model;
    }

    public List<S7.Face> a(Image image, int rotation) {
        return model.a(image, rotation);
    }
}
