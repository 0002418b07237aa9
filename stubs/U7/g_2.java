// Stand-in for ML Kit's face model: it cannot see, so it finds no faces in any frame.
package U7;

import android.media.Image;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public List<S7.Face> a(Image image, int rotation) {
        return new ArrayList<>();
    }
}
