// Stand-in for Kotlin's EmptyList.
package k9;

import java.util.Collections;
import java.util.List;

public final class u {
    public static final List<Object> a = Collections.emptyList();
}
