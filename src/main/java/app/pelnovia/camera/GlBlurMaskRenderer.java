/*
 * Builds feathered masks with two GL programs and four 288x512 framebuffers: a solid program fills
 * normalized polygons with a constant value, and a blur program runs one Gaussian-weighted
 * directional pass from a source framebuffer into a destination. initPrograms needs a current GL
 * context and must run before drawing; release frees the same resources. drawMaskPolygon only sets
 * its uniform and draws, so the caller binds the target framebuffer and the solid program first,
 * whereas applyBlurPass binds its own target and program and resets texture, program and
 * framebuffer bindings to 0 when done.
 */
package app.pelnovia.camera;

import android.opengl.GLES20;

import gl.Framebuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Mask renderer: fills polygons with a constant value into an FBO and
 * feathers FBO contents with a directional Gaussian blur pass.
 *
 * Output FBO has R channel = mask value.
 */
public final class GlBlurMaskRenderer {

    public int solidProgram;
    public int solidPosLoc;
    public int solidValueLoc;

    public int blurProgram;
    public int blurPosLoc;
    public int blurTexCoordLoc;
    public int blurTextureLoc;
    public int blurStepLoc;
    public int blurTexMatrixLoc;
    public int blurMirrorLoc;

    /**
     * Four framebuffers of the same size created in initPrograms; callers choose source and
     * destination pairs among them for the blur passes.
     */
    public Framebuffer fboA;
    public final FloatBuffer vertexBuffer;
    public Framebuffer fboB;
    public Framebuffer fboC;
    public Framebuffer fboD;
    /**
     * Holds fboC's texture id as captured in initPrograms; release sets it back to 0.
     */
    public int fboTexture;

    public GlBlurMaskRenderer() {
        // 1024 direct bytes in native order hold 256 floats, that is 128 vertices; drawMaskPolygon
        // truncates longer polygons to this.
        vertexBuffer = ByteBuffer.allocateDirect(1024).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    public final void initPrograms() {
        // The solid vertex shader maps [0,1] to clip space by v*2-1, e.g. 0.25 becomes -0.5; the
        // fragment shader writes the value to all three color channels with alpha 1.
        solidProgram = GlUtil.createProgram(
            "\n            attribute vec2 aPos;\n            void main() {\n                // 传进来的是 [0,1]、y 向下的图像归一化坐标。\n                //\n                // ★ y 不取反 ★ 这里**故意**写成 y*2-1 而不是 1-y*2。\n                // mask 之后是被 BeautyPass 用**不翻转**的纹理坐标采样的\n                // (见 GlUtil.TEX_COORDS_NO_FLIP),所以 mask 必须以\"纹理 v=0 对应\n                // 图像顶部\"的方式存进 FBO。写成 1-y*2 会让 mask 相对画面上下颠倒 ——\n                // 症状很阴:脸的外轮廓大致对称,看着还是贴脸的,只有眉/眼/嘴的挖洞\n                // 位置全错(2026-08-02 实测:额头上多个洞、眉毛的洞跑到脸颊)。\n                gl_Position = vec4(aPos.x * 2.0 - 1.0, aPos.y * 2.0 - 1.0, 0.0, 1.0);\n            }\n        ",
            "\n            precision mediump float;\n            uniform float uValue;\n            void main() { gl_FragColor = vec4(uValue, uValue, uValue, 1.0); }\n        "
        );
        solidPosLoc = GLES20.glGetAttribLocation(solidProgram, "aPos");
        solidValueLoc = GLES20.glGetUniformLocation(solidProgram, "uValue");

        // The blur weights sum to about 1 (0.227027 + 2 × (0.194594 + 0.121621 + 0.070270) ≈
        // 0.999997), so a uniform region keeps its value and only edges soften.
        blurProgram = GlUtil.createProgram(
            "\n        attribute vec4 aPosition;\n        attribute vec4 aTexCoord;\n        uniform mat4 uTexMatrix;\n        uniform float uMirror;   // 1.0 = 水平镜像, 0.0 = 不镜像\n        varying vec2 vTexCoord;\n        void main() {\n            vec4 pos = aPosition;\n            pos.x = mix(pos.x, -pos.x, uMirror);\n            gl_Position = pos;\n            vTexCoord = (uTexMatrix * aTexCoord).xy;\n        }\n    ",
            "\n            precision mediump float;\n            varying vec2 vTexCoord;\n            uniform sampler2D uTexture;\n            uniform vec2 uStep;      // 一个像素在纹理坐标里的步长 × 方向\n            void main() {\n                // 9 抽样高斯,权重 = 二项式系数近似。羽化用不着更精细。\n                float sum = texture2D(uTexture, vTexCoord).r * 0.227027;\n                sum += texture2D(uTexture, vTexCoord + uStep * 1.0).r * 0.194594;\n                sum += texture2D(uTexture, vTexCoord - uStep * 1.0).r * 0.194594;\n                sum += texture2D(uTexture, vTexCoord + uStep * 2.0).r * 0.121621;\n                sum += texture2D(uTexture, vTexCoord - uStep * 2.0).r * 0.121621;\n                sum += texture2D(uTexture, vTexCoord + uStep * 3.0).r * 0.070270;\n                sum += texture2D(uTexture, vTexCoord - uStep * 3.0).r * 0.070270;\n                gl_FragColor = vec4(sum, sum, sum, 1.0);\n            }\n        "
        );
        blurPosLoc = GLES20.glGetAttribLocation(blurProgram, "aPosition");
        blurTexCoordLoc = GLES20.glGetAttribLocation(blurProgram, "aTexCoord");
        blurTextureLoc = GLES20.glGetUniformLocation(blurProgram, "uTexture");
        blurStepLoc = GLES20.glGetUniformLocation(blurProgram, "uStep");
        blurTexMatrixLoc = GLES20.glGetUniformLocation(blurProgram, "uTexMatrix");
        blurMirrorLoc = GLES20.glGetUniformLocation(blurProgram, "uMirror");

        // With every target 288x512, a one-texel step in texture coordinates is 1/288 horizontally
        // and 1/512 vertically.
        fboA = new Framebuffer(288, 512);
        fboB = new Framebuffer(288, 512);
        fboC = new Framebuffer(288, 512);
        fboD = new Framebuffer(288, 512);
        fboTexture = fboC.textureId;
    }

    /** Fills the polygon (normalized [0,1] coordinates) with the given value using the solid program. */
    public final void drawMaskPolygon(float[] polygon, float value) {
        // Fewer than six floats is fewer than three vertices, too few for a triangle; the vertex
        // count is half the float count after clamping to the buffer's 256 floats.
        if (polygon.length < 6) return;
        vertexBuffer.clear();
        vertexBuffer.put(polygon, 0, Math.min(polygon.length, vertexBuffer.capacity()));
        vertexBuffer.position(0);

        // glUniform1f targets whichever program is current, so the solid program must already be
        // in use.
        GLES20.glUniform1f(solidValueLoc, value);
        GLES20.glEnableVertexAttribArray(solidPosLoc);
        GLES20.glVertexAttribPointer(solidPosLoc, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, Math.min(polygon.length, vertexBuffer.capacity()) / 2);
        GLES20.glDisableVertexAttribArray(solidPosLoc);
    }

    /** Blurs src into dst along the step direction (sx, sy). */
    public final void applyBlurPass(Framebuffer src, Framebuffer dst, float sx, float sy) {
        // Binding dst first makes it the render target; src is read from texture unit 0 with an
        // identity texture matrix, unflipped coordinates and no mirroring, so the mask keeps its
        // orientation.
        dst.bind();
        GLES20.glUseProgram(blurProgram);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, src.textureId);
        GLES20.glUniform1i(blurTextureLoc, 0);
        // (sx, sy) is the per-tap offset; for example (1/288, 0) blurs horizontally and (0, 1/512)
        // vertically.
        GLES20.glUniform2f(blurStepLoc, sx, sy);
        GLES20.glUniformMatrix4fv(blurTexMatrixLoc, 1, false, GlMatrices.IDENTITY, 0);
        GLES20.glUniform1f(blurMirrorLoc, 0f);

        GLES20.glEnableVertexAttribArray(blurPosLoc);
        GLES20.glVertexAttribPointer(blurPosLoc, 2, GLES20.GL_FLOAT, false, 0, GlUtil.FULL_QUAD_COORDS);
        GLES20.glEnableVertexAttribArray(blurTexCoordLoc);
        GLES20.glVertexAttribPointer(blurTexCoordLoc, 2, GLES20.GL_FLOAT, false, 0, GlUtil.TEX_COORDS_NO_FLIP);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(blurPosLoc);
        GLES20.glDisableVertexAttribArray(blurTexCoordLoc);

        // After this reset a following drawMaskPolygon must have its program and framebuffer bound
        // again by the caller.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Needs the same GL context as initPrograms; the framebuffer references are nulled so a second
     * call does not release them twice.
     */
    public final void release() {
        if (solidProgram != 0) GLES20.glDeleteProgram(solidProgram);
        if (blurProgram != 0) GLES20.glDeleteProgram(blurProgram);
        if (fboA != null) fboA.release();
        fboA = null;
        if (fboB != null) fboB.release();
        fboB = null;
        if (fboC != null) fboC.release();
        fboC = null;
        if (fboD != null) fboD.release();
        fboD = null;
        fboTexture = 0;
    }
}
