// Stand-in for AndroidX's fragment transition effect: whether the transition is a pop.
package androidx.fragment.app;

public final class TransitionEffect {
    public final boolean isPop;

    public TransitionEffect(boolean isPop) {
        this.isPop = isPop;
    }
}
