// Stand-in for CameraX's profile-based video encoder config supplier: the default config, with the profile's values.
package encoderprofiles;

import android.util.Range;
import android.util.Size;

import camera.Timebase;
import camera.VideoProfiles;
import cameracore.DynamicRangeSpec;
import encoder.DefaultVideoConfigSupplier;
import encoderconfig.VideoEncoderConfig;
import encoderconfig.VideoEncoderConfigBuilder;
import recording.VideoSpec;

public class ProfileVideoConfigSupplier extends DefaultVideoConfigSupplier {
    private final VideoProfiles profiles;

    public ProfileVideoConfigSupplier(String mimeType, Timebase timebase, VideoSpec spec, Size size, VideoProfiles profiles, DynamicRangeSpec range, Range<Integer> frameRateRange) {
        super(mimeType, timebase, spec, size, range, frameRateRange);
        this.profiles = profiles;
    }

    @Override
    public VideoEncoderConfig get() {
        VideoEncoderConfigBuilder b = builder();
        b.profile = profiles.profile;
        // Profile bitrate used unchanged; CameraX scales it to resolution and frame rate, then
        // clamps it.
        b.bitrate = profiles.bitrate;
        return b.build();
    }
}
