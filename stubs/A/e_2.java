// Stand-in for a library supplier; kind 1 supplies the log event it holds.
package A;

import java.util.function.Supplier;

public final class e_2 implements Supplier<Object> {
    public final Object event;
    public final int kind;

    public e_2(Object event, int kind) {
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1:
                return event;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
