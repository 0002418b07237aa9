/*
 * Holds values the camera side writes and the beauty pass reads; gains start at 1, meaning no
 * change.
 */
package app.pelnovia.camera;

/** What the camera hands to the beauty pass: the exposure boost and the skin colour gains. */
public final class ColorParams {
    public volatile float exposureBoost;
    /** R, G and B gains; the array is also the lock for writing them together. */
    public final float[] colorGains = {1f, 1f, 1f};
}
