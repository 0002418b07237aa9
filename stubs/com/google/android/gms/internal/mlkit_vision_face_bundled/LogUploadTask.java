// Stand-in for ML Kit's bundled log task; kind 4 uploads one event, and the upload only logs.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.util.Log;

public final class LogUploadTask implements Runnable {
    public final LogEventSupplier supplier;
    public final LogEventType event;
    public final String source;
    public final int kind;

    public LogUploadTask(EventLogger logger, LogEventSupplier supplier, LogEventType event, String source, int kind) {
        this.supplier = supplier;
        this.event = event;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                Log.i(source, "upload " + event + ": " + supplier.get());
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
