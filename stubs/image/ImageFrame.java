// Stand-in for a vision library's input frame: ARGB pixels and their size.
package image;

public final class ImageFrame {
    public final int[] pixels;
    public final int width;
    public final int height;

    public ImageFrame(int[] pixels, int width, int height) {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
    }
}
