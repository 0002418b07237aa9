// Stand-in for ML Kit's FaceContour: its points.
package S7;

import android.graphics.PointF;

import java.util.List;

public final class b_2 {
    public final List<PointF> b;

    public b_2(List<PointF> b) {
        this.b = b;
    }
}
