// Stand-in for CameraX's video encoder, a device: it only keeps the config it was made with.
package encoder;

import encoderconfig.VideoEncoderConfig;

import java.util.concurrent.Executor;

public class Encoder {
    public interface Factory {
        Encoder create(VideoEncoderConfig config, Executor executor);
    }

    public final VideoEncoderConfig config;
    public final Executor executor;

    public Encoder(VideoEncoderConfig config, Executor executor) {
        this.config = config;
        this.executor = executor;
    }
}
