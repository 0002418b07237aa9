// Stand-in for ML Kit's Face: its bounding box and its contours by type.
package S7;

import android.graphics.Rect;
import android.util.SparseArray;

public class a_2 {
    public final Rect a;
    public final SparseArray<b_2> j;

    public a_2(Rect a, SparseArray<b_2> j) {
        this.a = a;
        this.j = j;
    }
}
