// Stand-in for androidx.core's pick of the shortcut to drop when full: the one of highest rank.
package androidx.core.content.pm;

import android.content.pm.ShortcutInfo;

import java.util.List;

public final class ShortcutManagerCompatApi25Impl {
    public static String getShortcutInfoWithLowestRank(List<ShortcutInfo> shortcuts) {
        int highestRank = -1;
        String id = null;
        for (ShortcutInfo info : shortcuts) {
            if (info.getRank() > highestRank) {
                highestRank = info.getRank();
                id = info.getId();
            }
        }
        return id;
    }
}
