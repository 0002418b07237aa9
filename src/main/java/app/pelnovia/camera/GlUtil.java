/*
 * GL helpers for the render passes. createProgram compiles a vertex and a fragment shader and
 * links them, and it throws with the GL info log on any failure. floatBuffer packs constant vertex
 * data into direct buffers for attribute pointers. Every call needs a current GL context on the
 * calling thread.
 */
package app.pelnovia.camera;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** GL helpers: shader programs and the full-screen quad. */
public final class GlUtil {

    /** Full-screen quad in clip space, as a triangle strip. */
    public static final FloatBuffer FULL_QUAD_COORDS = floatBuffer(
        -1f, -1f,
         1f, -1f,
        -1f,  1f,
         1f,  1f);

    /** The quad's texture coordinates, not flipped: v = 0 at the top, where image row 0 is stored. */
    public static final FloatBuffer TEX_COORDS_NO_FLIP = floatBuffer(
        0f, 0f,
        1f, 0f,
        0f, 1f,
        1f, 1f);

    /** Compiles both shaders and links them into a program. */
    public static int createProgram(String vertexSrc, String fragmentSrc) {
        // Either compile can throw before the program exists, and the fragment shader is compiled
        // only after the vertex one succeeds.
        int vertex = compileShader(GLES20.GL_VERTEX_SHADER, vertexSrc);
        int fragment = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSrc);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        // The program keeps the shaders it needs.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        // Link status is read after the deletions; GL only flags attached shaders for deletion, so
        // the link result is unaffected.
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            throw new RuntimeException("link failed: " + log);
        }
        return program;
    }

    /**
     * Returns a compiled shader name. On failure the shader is deleted and the exception carries
     * its compile log.
     */
    private static int compileShader(int type, String src) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, src);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException("compile failed: " + log);
        }
        return shader;
    }

    private static FloatBuffer floatBuffer(float... values) {
        // Four bytes per float in native order, in a direct buffer that GL can read; for example 8
        // values take 32 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Rewinding to position 0 makes an attribute pointer read from the first value.
        buffer.put(values).position(0);
        return buffer;
    }
}
