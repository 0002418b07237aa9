// Stand-in for CameraX's MediaSpec: the video part of the output spec.
package recording;

public class MediaSpec {
    public final VideoSpec videoSpec;

    public MediaSpec(VideoSpec videoSpec) {
        this.videoSpec = videoSpec;
    }
}
