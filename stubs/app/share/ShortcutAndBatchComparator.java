// Stand-in for a comparator chosen by kind: 7 orders session shortcuts by rank, 8 orders batch folders oldest first.
package app.share;

import java.io.File;
import java.util.Comparator;
import androidx.core.content.pm.ShortcutInfoCompat;

public final class ShortcutAndBatchComparator implements Comparator<Object> {
    public final int kind;

    public ShortcutAndBatchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object x, Object y) {
        switch (kind) {
            case 7:
                return Integer.compare(((ShortcutInfoCompat) x).rank, ((ShortcutInfoCompat) y).rank);
            case 8:
                return Long.compare(((File) x).lastModified(), ((File) y).lastModified());
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
