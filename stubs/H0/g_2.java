// Stand-in for androidx.core's ShortcutManagerCompat: goes to the framework ShortcutManager.
package H0;

import android.content.Context;
import android.content.pm.ShortcutManager;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    /** Registered change listeners (none are registered in this app). */
    public static final ArrayList<Object> listeners = new ArrayList<>();
    private static e_2 saver;

    /** Whether the shortcut's icon can be shown as is: only resource icons exist here. */
    public static boolean a(Context ctx, d_2 shortcut) {
        return shortcut.h == null || shortcut.h.getResId() != 0;
    }

    /** The dynamic shortcuts. */
    public static ArrayList<d_2> e(Context ctx) {
        return d_2.a(ctx, ctx.getSystemService(ShortcutManager.class).getDynamicShortcuts());
    }

    public static ArrayList<Object> f(Context ctx) {
        return listeners;
    }

    /** The shortcut saver, made once. */
    public static synchronized e_2 g(Context ctx) {
        if (saver == null) saver = new e_2();
        return saver;
    }

    /** Removes dynamic shortcuts by id. */
    public static void j(Context ctx, List<String> ids) {
        ctx.getSystemService(ShortcutManager.class).removeDynamicShortcuts(ids);
    }

    /** Reports a shortcut as used. */
    public static void k(Context ctx, String id) {
        ctx.getSystemService(ShortcutManager.class).reportShortcutUsed(id);
    }
}
