/*
 * Immutable set of eight contour arrays, each a flat list of x, y pairs divided by the frame size;
 * the constructor keeps the given arrays without copying them.
 */
package app.pelnovia.camera;

/** The largest face's contours normalised to the frame, as FaceExposureTask builds them. */
public final class FeatureVector {
    /**
     * A shared instance with every array empty, used when there is nothing to report. The test
     * compares against it by identity, so reuse it rather than building another empty one.
     */
    public static final FeatureVector EMPTY = new FeatureVector(new float[0], new float[0], new float[0],
            new float[0], new float[0], new float[0], new float[0], new float[0]);

    public final float[] chin, jawLeft, jawRight, browTop, browBottom, lips, leftOutline, rightOutline;

    public FeatureVector(float[] chin, float[] jawLeft, float[] jawRight, float[] browTop, float[] browBottom,
                         float[] lips, float[] leftOutline, float[] rightOutline) {
        this.chin = chin;
        this.jawLeft = jawLeft;
        this.jawRight = jawRight;
        this.browTop = browTop;
        this.browBottom = browBottom;
        this.lips = lips;
        this.leftOutline = leftOutline;
        this.rightOutline = rightOutline;
    }
}
