// Stand-in for Kotlin's jvm.internal.Intrinsics: null checks and null-safe equality.
package jvm;

import java.util.Objects;

public final class Intrinsics {
    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
