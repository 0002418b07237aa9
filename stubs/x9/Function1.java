// Stand-in for Kotlin's Function1: a function of one argument.
package x9;

public interface Function1 {
    Object invoke(Object p1);
}
