/*
 * Immutable box of one face, with left, top, right and bottom in frame pixels, plus the width and
 * height of the frame they refer to.
 */
package app.pelnovia.camera;

/** The largest face's box in frame pixels, with the frame's size. */
public final class FaceRegion {
    public final float left, top, right, bottom;
    public final int width, height;

    public FaceRegion(float left, float top, float right, float bottom, int width, int height) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.width = width;
        this.height = height;
    }
}
