// Stand-in for androidx.core's ShortcutManager helper (API 30): the dynamic shortcuts.
package androidx.core.content.pm;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.List;

public final class ShortcutManagerApi30 {
    public static List<ShortcutInfo> getDynamicShortcuts(ShortcutManager mgr) {
        return mgr.getShortcuts(ShortcutManager.FLAG_MATCH_DYNAMIC);
    }
}
