// Stand-in for ML Kit's face detector component: face models by options, and the executor selector.
package U7;

import J7.LazyInstanceMap;

public final class d_2 {
    public final LazyInstanceMap<S7.d_2, g_2> a;
    public final J7.d_2 b;

    public d_2(LazyInstanceMap<S7.d_2, g_2> a, J7.d_2 b) {
        this.a = a;
        this.b = b;
    }
}
