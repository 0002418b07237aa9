// Stand-in for CameraX's ResolutionStrategy: a target size and its fallback rule.
package e0;

import android.util.Size;

public final class d_2 {
    public final int fallbackRule;
    public final Size size;

    public d_2(int fallbackRule, Size size) {
        this.fallbackRule = fallbackRule;
        this.size = size;
    }
}
