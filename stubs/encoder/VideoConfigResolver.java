// Stand-in for CameraX's VideoConfigUtil: picks the mime type and profiles for a dynamic range.
package encoder;

import camera.VideoProfiles;
import cameracore.DynamicRangeSpec;
import recording.MediaSpec;

import java.util.Map;

public final class VideoConfigResolver {
    /** The device's profiles for the range win; without them the spec's mime type is used. */
    public static MimeInfo resolveMimeInfo(DynamicRangeSpec range, MediaSpec spec, Map<DynamicRangeSpec, VideoProfiles> capabilities) {
        VideoProfiles profiles = capabilities.get(range);
        return new MimeInfo(profiles != null ? profiles.mimeType : spec.videoSpec.mimeType, profiles);
    }
}
