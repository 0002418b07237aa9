// Stand-in for ML Kit's segmenter options log record.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class SegmenterOptionsLog {
    public Object options;

    @Override
    public String toString() {
        return "options=" + options;
    }
}
