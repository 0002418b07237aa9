// Stand-in for Kotlin's CollectionsKt: take, sortedWith, drop, toList.
package k9;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class l_2 {
    /** take: the first n items */
    public static <T> List<T> M(Iterable<T> items, int n) {
        ArrayList<T> out = new ArrayList<>();
        for (T item : items) {
            if (out.size() >= n) break;
            out.add(item);
        }
        return out;
    }

    /** sortedWith */
    public static <T> List<T> L(Iterable<T> items, Comparator<? super T> comparator) {
        List<T> out = u(items);
        out.sort(comparator);
        return out;
    }

    /** drop: all but the first n items */
    public static <T> List<T> v(Iterable<T> items, int n) {
        ArrayList<T> out = new ArrayList<>();
        int index = 0;
        for (T item : items) {
            if (index++ >= n) out.add(item);
        }
        return out;
    }

    /** toList */
    public static <T> List<T> u(Iterable<T> items) {
        ArrayList<T> out = new ArrayList<>();
        for (T item : items) out.add(item);
        return out;
    }
}
