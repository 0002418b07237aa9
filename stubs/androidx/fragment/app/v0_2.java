// Stand-in for AndroidX's FragmentTransition: the platform transition implementation.
package androidx.fragment.app;

public final class v0_2 {
    public static final A0_2 a = new A0_2();
}
