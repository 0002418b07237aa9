// Stand-in for androidx.core's ShortcutManagerCompat: goes to the framework ShortcutManager.
package androidx.core.content.pm;

import android.content.Context;
import android.content.pm.ShortcutManager;

import java.util.ArrayList;
import java.util.List;

public final class ShortcutManagerCompat {
    /** Registered change listeners (none are registered in this app). */
    public static final ArrayList<Object> listeners = new ArrayList<>();
    private static ShortcutInfoCompatSaver saver;

    /** Whether the shortcut's icon can be shown as is: only resource icons exist here. */
    public static boolean convertUriIconToBitmapIcon(Context ctx, ShortcutInfoCompat shortcut) {
        // Loads nothing and only looks for a resource id, whereas androidx reads a URI icon into a
        // bitmap.
        return shortcut.icon == null || shortcut.icon.getResId() != 0;
    }

    /** The dynamic shortcuts. */
    public static ArrayList<ShortcutInfoCompat> getDynamicShortcuts(Context ctx) {
        return ShortcutInfoCompat.fromShortcuts(ctx, ctx.getSystemService(ShortcutManager.class).getDynamicShortcuts());
    }

    public static ArrayList<Object> getShortcutInfoListeners(Context ctx) {
        return listeners;
    }

    /** The shortcut saver, made once. */
    public static synchronized ShortcutInfoCompatSaver getShortcutInfoSaverInstance(Context ctx) {
        if (saver == null) saver = new ShortcutInfoCompatSaver();
        return saver;
    }

    /** Removes dynamic shortcuts by id. */
    public static void removeDynamicShortcuts(Context ctx, List<String> ids) {
        ctx.getSystemService(ShortcutManager.class).removeDynamicShortcuts(ids);
    }

    /** Reports a shortcut as used. */
    public static void reportShortcutUsed(Context ctx, String id) {
        ctx.getSystemService(ShortcutManager.class).reportShortcutUsed(id);
    }
}
