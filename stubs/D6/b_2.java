// Stand-in for androidx.core's ShortcutManager helper (API 30): the dynamic shortcuts.
package D6;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.List;

public final class b_2 {
    public static List<ShortcutInfo> l(ShortcutManager mgr) {
        return mgr.getShortcuts(ShortcutManager.FLAG_MATCH_DYNAMIC);
    }
}
