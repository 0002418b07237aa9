// Stand-in for ML Kit's log event kinds.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum LogEventKind {
    TYPE_THICK
}
