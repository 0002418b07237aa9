// Stand-in for Kotlin's Unit under another name: its one value is j9.Unit's.
package core;

public final class UnitValue {
    public static final j9.Unit INSTANCE = j9.Unit.INSTANCE;

    private UnitValue() {
    }
}
