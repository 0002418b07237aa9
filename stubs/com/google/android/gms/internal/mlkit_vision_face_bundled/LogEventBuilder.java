// Stand-in for ML Kit's log event builder: the event's kind and segmenter details.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class LogEventBuilder {
    public final int kind;
    public LogEventKind eventKind;
    public SegmenterLogDetails segmenterDetails;

    public LogEventBuilder(byte flags, int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return eventKind + " " + segmenterDetails;
    }
}
