// Stand-in for Kotlin's Result.exceptionOrNull, whose compiled name Java can't call: the throwable of a failed Result value.
package core;

import kotlin.Result;

public final class ResultValues {
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
