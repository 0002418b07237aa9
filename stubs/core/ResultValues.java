// Stand-in for Kotlin's Result: a value is either a plain value or a Failure that holds the throwable.
package core;

public final class ResultValues {
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Failure ? ((Failure) value).exception : null;
    }
}
