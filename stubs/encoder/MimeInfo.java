// Stand-in for CameraX's MimeInfo: the encoder mime type and, if found, its profiles.
package encoder;

import camera.VideoProfiles;

public class MimeInfo {
    public final String mimeType;
    public final VideoProfiles profiles;

    public MimeInfo(String mimeType, VideoProfiles profiles) {
        this.mimeType = mimeType;
        this.profiles = profiles;
    }
}
