// Stand-in for Kotlin's setOf(element).
package k9;

import java.util.Collections;
import java.util.Set;

public final class C_2 {
    public static <T> Set<T> d(T element) {
        return Collections.singleton(element);
    }
}
