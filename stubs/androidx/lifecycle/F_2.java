// Stand-in for AndroidX's lifecycle Observer.
package androidx.lifecycle;

public interface F_2 {
}
