// Stand-in for CameraX's ResolutionStrategy: a target size and its fallback rule.
package androidx.camera.core.resolutionselector;

import android.util.Size;

public final class ResolutionStrategy {
    public final int fallbackRule;
    public final Size size;

    public ResolutionStrategy(int fallbackRule, Size size) {
        this.fallbackRule = fallbackRule;
        this.size = size;
    }
}
