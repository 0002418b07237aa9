// Stand-in for the Recorder's configure callback (kind 29): the recorder takes the encoder, or logs the failure.
package handlers;

import androidx.camera.core.Logger;

import encoder.Encoder;
import encoding.VideoEncoderSession;
import futureutils.FutureChains;
import recording.RecorderSurfaceHandler;

public class RecorderCallback implements FutureChains.Callback {
    private final RecorderSurfaceHandler handler;
    private final VideoEncoderSession session;
    public final int kind;
    public final boolean flag;

    public RecorderCallback(RecorderSurfaceHandler handler, VideoEncoderSession session, int kind, boolean flag) {
        this.handler = handler;
        this.session = session;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object result) {
        handler.recorder.videoEncoder = (Encoder) result;
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.w("Recorder", "VideoEncoderSession " + session + " failed to configure: " + t);
    }
}
