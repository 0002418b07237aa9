// Stand-in for AndroidX's lifecycle Observer.
package androidx.lifecycle;

public interface Observer {
}
