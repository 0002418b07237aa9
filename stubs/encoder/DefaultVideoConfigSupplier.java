// Stand-in for CameraX's default video encoder config supplier: config from the spec, size, dynamic range and frame range.
package encoder;

import android.media.MediaCodecInfo;
import android.util.Range;
import android.util.Size;

import camera.Timebase;
import cameracore.DynamicRangeSpec;
import encoderconfig.DataSpace;
import encoderconfig.VideoEncoderConfig;
import encoderconfig.VideoEncoderConfigBuilder;
import recording.VideoSpec;

public class DefaultVideoConfigSupplier {
    private final String mimeType;
    private final Timebase timebase;
    private final VideoSpec spec;
    private final Size size;
    private final DynamicRangeSpec range;
    private final Range<Integer> frameRateRange;

    public DefaultVideoConfigSupplier(String mimeType, Timebase timebase, VideoSpec spec, Size size, DynamicRangeSpec range, Range<Integer> frameRateRange) {
        this.mimeType = mimeType;
        this.timebase = timebase;
        this.spec = spec;
        this.size = size;
        this.range = range;
        this.frameRateRange = frameRateRange;
    }

    protected VideoEncoderConfigBuilder builder() {
        VideoEncoderConfigBuilder b = new VideoEncoderConfigBuilder();
        b.mimeType = mimeType;
        b.profile = -1; // no profile
        b.inputTimebase = timebase;
        b.resolution = size;
        b.colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
        // SDR leaves the data space to the codec; HDR (more than 8 bits) is BT.2020.
        b.dataSpace = range.bitDepth > 8 ? DataSpace.BT2020 : DataSpace.UNSPECIFIED;
        b.frameRate = frameRateRange.getUpper();
        b.captureFrameRate = frameRateRange.getUpper();
        b.iFrameInterval = 1;
        // Bitrate is taken as is; CameraX's default resolver scales a base bitrate by resolution
        // and frame rate, then clamps it to the spec's range.
        b.bitrate = spec.bitrate;
        return b;
    }

    public VideoEncoderConfig get() {
        return builder().build();
    }
}
