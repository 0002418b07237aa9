// Stand-in for CameraX's VideoSpec: the wanted mime type and bitrate.
package recording;

public class VideoSpec {
    public final String mimeType;
    public final int bitrate;

    public VideoSpec(String mimeType, int bitrate) {
        this.mimeType = mimeType;
        this.bitrate = bitrate;
    }
}
