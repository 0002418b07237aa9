// Stand-in for CameraX's VideoProfileProxy: a device's encoder profile.
package camera;

public class VideoProfiles {
    public final String mimeType;
    public final int profile;
    public final int bitrate;

    public VideoProfiles(String mimeType, int profile, int bitrate) {
        this.mimeType = mimeType;
        this.profile = profile;
        this.bitrate = bitrate;
    }
}
