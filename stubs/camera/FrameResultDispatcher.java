// Stand-in for a vision library's frame dispatcher: hands each frame with its result or metadata to the listener.
package camera;

import analysis.AnalysisResult;
import android.graphics.Bitmap;
import java.util.function.BiConsumer;
import metadata.FrameMetadata;

public class FrameResultDispatcher {
    private final BiConsumer<Bitmap, Object> listener;

    public FrameResultDispatcher(BiConsumer<Bitmap, Object> listener) {
        this.listener = listener;
    }

    public void deliverResult(Bitmap frame, AnalysisResult result) {
        listener.accept(frame, result);
    }

    public void deliverMetadata(Bitmap frame, FrameMetadata metadata) {
        listener.accept(frame, metadata);
    }
}
