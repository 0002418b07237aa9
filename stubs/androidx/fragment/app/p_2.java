// Stand-in for AndroidX's fragment transition info: whether the transition is a pop.
package androidx.fragment.app;

public final class p_2 {
    public final boolean o;

    public p_2(boolean o) {
        this.o = o;
    }
}
