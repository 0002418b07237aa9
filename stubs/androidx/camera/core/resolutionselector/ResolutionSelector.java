// Stand-in for CameraX's ResolutionSelector: the resolution strategy and aspect ratio strategy.
package androidx.camera.core.resolutionselector;

public final class ResolutionSelector {
    public final ResolutionStrategy resolutionStrategy;
    public final AspectRatioStrategy aspectRatioStrategy;

    /**
     * Drops the filter, which CameraX keeps and applies.
     */
    public ResolutionSelector(Object filter, ResolutionStrategy resolutionStrategy, AspectRatioStrategy aspectRatioStrategy) {
        this.resolutionStrategy = resolutionStrategy;
        this.aspectRatioStrategy = aspectRatioStrategy;
    }
}
