// Stand-in for Kotlin's collectionSizeOrDefault.
package k9;

import java.util.Collection;

public final class n_2 {
    public static int k(Iterable<?> items, int fallback) {
        return items instanceof Collection ? ((Collection<?>) items).size() : fallback;
    }
}
