// Stand-in for ML Kit's segmenter log details: the options record.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class SegmenterLogDetails {
    public final SegmenterOptionsLog options;

    public SegmenterLogDetails(SegmenterOptionsLog options) {
        this.options = options;
    }

    @Override
    public String toString() {
        return options.toString();
    }
}
