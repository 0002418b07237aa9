// Stand-in for ML Kit's Face under its public name; the same face as a_2.
package S7;

import android.graphics.Rect;
import android.util.SparseArray;

public final class Face extends a_2 {
    public Face(Rect a, SparseArray<b_2> j) {
        super(a, j);
    }
}
