// Stand-in for CameraX Recorder's surface-request listener: the recorder it serves.
package recording;

public class RecorderSurfaceHandler {
    public final VideoRecorder recorder;

    public RecorderSurfaceHandler(VideoRecorder recorder) {
        this.recorder = recorder;
    }
}
