// Stand-in for androidx.core's IconCompat: resource icons only.
package androidx.core.graphics.drawable;

import android.content.Context;
import android.graphics.drawable.Icon;

public class IconCompat {
    private final int resId;

    private IconCompat(int resId) {
        this.resId = resId;
    }

    /**
     * Ignores ctx; IconCompat takes the icon's package from it.
     */
    public static IconCompat createWithResource(Context ctx, int resId) {
        return new IconCompat(resId);
    }

    public int getResId() {
        return resId;
    }

    /** The framework icon. */
    public Icon toIcon(Context ctx) {
        return Icon.createWithResource(ctx, resId);
    }
}
