// Stand-in for androidx.collection's ArraySet.
package t0;

import java.util.HashSet;

public class f_2<E> extends HashSet<E> {
    public f_2(int capacity) {
        super(capacity);
    }
}
