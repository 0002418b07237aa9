// Stand-in for ML Kit's log event supplier; kind 1 supplies the log event it holds.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.util.function.Supplier;

public final class LogEventSupplier implements Supplier<Object> {
    public final Object event;
    public final int kind;

    public LogEventSupplier(Object event, int kind) {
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
