// Stand-in for Kotlin's Unit.
package j9;

public enum Unit {
    INSTANCE
}
