// Stand-in for AndroidX's fragment transition operation: the fragment it moves.
package androidx.fragment.app;

public final class SpecialEffectsOperation {
    public final Fragment fragment;

    public SpecialEffectsOperation(Fragment fragment) {
        this.fragment = fragment;
    }
}
