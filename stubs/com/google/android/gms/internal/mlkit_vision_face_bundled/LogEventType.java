// Stand-in for ML Kit's log event types.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum LogEventType {
    ON_DEVICE_SEGMENTATION_CREATE
}
