/*
 * Offscreen render target. The constructor allocates an empty RGBA texture of the given size,
 * attaches it as colour attachment 0 of a new framebuffer and restores the default bindings. bind
 * makes it the target, and release deletes both objects.
 */
package gl;

import android.opengl.GLES20;

/** Offscreen target: an FBO with one RGBA colour texture. Needs a current GL context. */
public final class Framebuffer {

    public final int width;
    public final int height;
    public int textureId;
    public int framebufferId;

    public Framebuffer(int width, int height) {
        this.width = width;
        this.height = height;
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Null data allocates storage whose contents stay undefined until something draws into it.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        // Only level 0 exists, so a min filter without mipmaps is needed; the default mipmap
        // filter would leave the texture incomplete.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glGenFramebuffers(1, ids, 0);
        framebufferId = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, textureId, 0);
        // Unbinding both leaves texture 0 and the default framebuffer bound, so later draws do not
        // land here by accident.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /** Binds this FBO as the render target and sets the viewport to its size. */
    public void bind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        // The viewport is not stored with the framebuffer, so it has to be set on every bind.
        GLES20.glViewport(0, 0, width, height);
    }

    /** Deletes the texture and the FBO. */
    public void release() {
        GLES20.glDeleteTextures(1, new int[] {textureId}, 0);
        GLES20.glDeleteFramebuffers(1, new int[] {framebufferId}, 0);
        // GL ignores name 0 in delete calls, so a second release does nothing.
        textureId = 0;
        framebufferId = 0;
    }
}
