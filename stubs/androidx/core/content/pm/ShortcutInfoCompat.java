// Stand-in for androidx.core's ShortcutInfoCompat: the shortcut's parts, built into a framework ShortcutInfo.
package androidx.core.content.pm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ShortcutInfoCompat {
    public Context context;
    /** id */
    public String id;
    public Intent[] intents;
    /** short label */
    public CharSequence label;
    /** long label */
    public CharSequence longLabel;
    public IconCompat icon;
    public Set<String> categories;
    /** long-lived */
    public boolean isLongLived;
    public int rank;

    /** The framework shortcut. */
    public ShortcutInfo toShortcutInfo() {
        ShortcutInfo.Builder builder =
                new ShortcutInfo.Builder(context, id).setShortLabel(label).setIntents(intents).setRank(rank);
        if (longLabel != null) builder.setLongLabel(longLabel);
        if (icon != null) builder.setIcon(icon.toIcon(context));
        if (categories != null) builder.setCategories(categories);
        if (Build.VERSION.SDK_INT >= 30) builder.setLongLived(isLongLived);
        return builder.build();
    }

    /** Wraps framework shortcuts (id, intents, labels, categories, rank). */
    public static ArrayList<ShortcutInfoCompat> fromShortcuts(Context ctx, List<ShortcutInfo> infos) {
        ArrayList<ShortcutInfoCompat> out = new ArrayList<>(infos.size());
        // Copies only these fields, unlike the androidx class, which also copies others such as
        // the activity, disabled message and extras.
        for (ShortcutInfo info : infos) {
            ShortcutInfoCompat s = new ShortcutInfoCompat();
            s.context = ctx;
            s.id = info.getId();
            s.intents = info.getIntents();
            s.label = info.getShortLabel();
            s.longLabel = info.getLongLabel();
            s.categories = info.getCategories();
            s.rank = info.getRank();
            out.add(s);
        }
        return out;
    }
}
