// Stand-in for androidx.core's ShortcutManager helper (API 25): adds dynamic shortcuts.
package androidx.core.content.pm;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.List;

public final class ShortcutManagerApi25 {
    public static boolean addDynamicShortcuts(ShortcutManager mgr, List<ShortcutInfo> shortcuts) {
        return mgr.addDynamicShortcuts(shortcuts);
    }
}
