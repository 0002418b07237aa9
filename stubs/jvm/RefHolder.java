// Stand-in for Kotlin's jvm.internal.Ref.ObjectRef: a captured variable.
package jvm;

public class RefHolder<T> {
    public T element;
}
