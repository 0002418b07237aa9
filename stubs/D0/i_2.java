// Stand-in for a comparator chosen by kind: 7 orders session shortcuts by rank, 8 orders batch folders oldest first.
package D0;

import java.io.File;
import java.util.Comparator;

public final class i_2 implements Comparator<Object> {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object x, Object y) {
        switch (kind) {
            case 7:
                return Integer.compare(((H0.d_2) x).m, ((H0.d_2) y).m);
            case 8:
                return Long.compare(((File) x).lastModified(), ((File) y).lastModified());
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
