// Stand-in for AndroidX's FragmentTransitionImpl.
package androidx.fragment.app;

public class FragmentTransitionImpl {
}
