// Stand-in for AndroidX's fragment transition operation: the fragment it moves.
package androidx.fragment.app;

public final class H0_2 {
    public final J_2 c;

    public H0_2(J_2 c) {
        this.c = c;
    }
}
