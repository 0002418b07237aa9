// Stand-in for ML Kit's logger factory: the selfie segmentation logger.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class EventLoggerFactory {
    private static final EventLogger LOGGER = new EventLogger("segmentation-selfie");

    public static EventLogger getLogger() {
        return LOGGER;
    }
}
