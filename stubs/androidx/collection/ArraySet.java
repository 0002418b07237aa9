// Stand-in for androidx.collection's ArraySet.
package androidx.collection;

import java.util.HashSet;

public class ArraySet<E> extends HashSet<E> {
    public ArraySet(int capacity) {
        super(capacity);
    }
}
