// Stand-in for CameraX's VideoEncoderConfig builder.
package encoderconfig;

import android.util.Size;

import camera.Timebase;

public class VideoEncoderConfigBuilder {
    public String mimeType;
    public int profile;
    public Timebase inputTimebase;
    public Size resolution;
    public int colorFormat;
    public DataSpace dataSpace;
    public int frameRate;
    public int captureFrameRate;
    public int iFrameInterval;
    public int bitrate;

    /**
     * Unlike CameraX's builder, this build never checks for unset values.
     */
    public VideoEncoderConfig build() {
        return new VideoEncoderConfig(this);
    }
}
