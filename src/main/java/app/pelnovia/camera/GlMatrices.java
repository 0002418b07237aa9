package app.pelnovia.camera;

/** Matrices shared by the GL passes. */
public final class GlMatrices {

    /** 4x4 identity, column-major as GL takes it. */
    public static final float[] IDENTITY = {
        1f, 0f, 0f, 0f,
        0f, 1f, 0f, 0f,
        0f, 0f, 1f, 0f,
        0f, 0f, 0f, 1f,
    };
}
