// Stand-in for Kotlin's ResultKt.createFailure: wraps a throwable as a failed Result value.
package util;

import core.ResultValues;

public final class ResultFailures {
    public static Object createFailure(Throwable t) {
        return new ResultValues.Failure(t);
    }
}
