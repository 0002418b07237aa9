// Stand-in for androidx.core's ShortcutInfoCompat: the shortcut's parts, built into a framework ShortcutInfo.
package H0;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class d_2 {
    public Context a;
    /** id */
    public String b;
    public Intent[] c;
    /** short label */
    public CharSequence e;
    /** long label */
    public CharSequence f;
    public IconCompat h;
    public Set<String> j;
    /** long-lived */
    public boolean l;
    public int m;

    /** The framework shortcut. */
    public ShortcutInfo b() {
        ShortcutInfo.Builder builder =
                new ShortcutInfo.Builder(a, b).setShortLabel(e).setIntents(c).setRank(m);
        if (f != null) builder.setLongLabel(f);
        if (h != null) builder.setIcon(h.toIcon(a));
        if (j != null) builder.setCategories(j);
        if (Build.VERSION.SDK_INT >= 30) builder.setLongLived(l);
        return builder.build();
    }

    /** Wraps framework shortcuts (id, intents, labels, categories, rank). */
    public static ArrayList<d_2> a(Context ctx, List<ShortcutInfo> infos) {
        ArrayList<d_2> out = new ArrayList<>(infos.size());
        for (ShortcutInfo info : infos) {
            d_2 s = new d_2();
            s.a = ctx;
            s.b = info.getId();
            s.c = info.getIntents();
            s.e = info.getShortLabel();
            s.f = info.getLongLabel();
            s.j = info.getCategories();
            s.m = info.getRank();
            out.add(s);
        }
        return out;
    }
}
