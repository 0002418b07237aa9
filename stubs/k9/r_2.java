// Stand-in for Kotlin's MutableList.sortWith: sorts a list in place.
package k9;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class r_2 {
    public static <T> void l(Comparator<? super T> comparator, List<T> list) {
        if (list.size() > 1) Collections.sort(list, comparator);
    }
}
