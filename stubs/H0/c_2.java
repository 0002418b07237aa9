// Stand-in for androidx.core's ShortcutManager helper (API 25): adds dynamic shortcuts.
package H0;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.List;

public final class c_2 {
    public static boolean p(ShortcutManager mgr, List<ShortcutInfo> shortcuts) {
        return mgr.addDynamicShortcuts(shortcuts);
    }
}
