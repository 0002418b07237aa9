// Stand-in for CameraX's AspectRatioStrategy; RATIO_16_9_FALLBACK_AUTO_STRATEGY prefers 16:9.
package androidx.camera.core.resolutionselector;

public final class AspectRatioStrategy {
    /**
     * Holds no fallback rule, unlike CameraX's strategy, which has one.
     */
    public static final AspectRatioStrategy RATIO_16_9_FALLBACK_AUTO_STRATEGY = new AspectRatioStrategy(16, 9);
    public final int width;
    public final int height;

    private AspectRatioStrategy(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
