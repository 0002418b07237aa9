/*
 * Tests the blur-mask renderer against a shadowed GLES20 that keeps only the vertex count of its
 * last glDrawArrays call. One test builds the programs and four framebuffers, feeds polygons of
 * two, three and 130 points into drawMaskPolygon, runs one blur pass, and then releases
 * everything. The order matters: initPrograms must run first so the buffers and framebuffers
 * exist. Release is checked through a saved reference because release nulls the renderer's fields.
 */
package app.pelnovia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.opengl.GLES20;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/** GL is a device: Robolectric's GLES20 hands back ids and a good status and draws nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlBlurMaskRendererTest.DrawCount.class)
public class GlBlurMaskRendererTest {

    /** Robolectric's GLES20, keeping the vertex count of the last draw. */
    @Implements(GLES20.class)
    public static class DrawCount extends ShadowGLES20 {
        /**
         * Static so the test can read it after the renderer's draw; a draw that is skipped leaves
         * the previous value in place.
         */
        static int count;

        /**
         * Replaces the GL draw with a plain assignment, so nothing is rendered and only the count
         * survives.
         */
        @Implementation
        protected static void glDrawArrays(int mode, int first, int count) { DrawCount.count = count; }
    }

    @Test
    public void initDrawBlurRelease() {
        GlBlurMaskRenderer renderer = new GlBlurMaskRenderer();
        renderer.initPrograms();
        assertNotEquals(0, renderer.solidProgram);
        assertNotEquals(renderer.solidProgram, renderer.blurProgram);
        // Framebuffer A is 288 wide and D is 512 high, and A and B must own distinct textures, so
        // the passes never read and write one texture.
        assertEquals(288, renderer.fboA.width);
        assertEquals(512, renderer.fboD.height);
        assertNotEquals(renderer.fboA.textureId, renderer.fboB.textureId);
        // The texture the renderer exposes is C's texture, not a separately created one.
        assertEquals(renderer.fboC.textureId, renderer.fboTexture);

        // A polygon of two points is skipped; a triangle goes into the vertex buffer.
        renderer.drawMaskPolygon(new float[] {0.5f, 0.5f, 0.7f, 0.7f}, 1f);
        // A zero in slot 0 shows the two-point polygon wrote no vertices.
        assertEquals(0f, renderer.vertexBuffer.get(0), 0f);
        renderer.drawMaskPolygon(new float[] {0.1f, 0.2f, 0.9f, 0.2f, 0.5f, 0.8f}, 1f);
        assertEquals(0.1f, renderer.vertexBuffer.get(0), 0f);
        // Slot 5 is the y of the third point, so all six coordinates were copied in order.
        assertEquals(0.8f, renderer.vertexBuffer.get(5), 0f);
        // 260 floats make 130 x,y points, two more than the 128 the renderer takes, so the shadow
        // records 128.
        renderer.drawMaskPolygon(new float[260], 1f); // 130 points: the 128 that fit are drawn
        assertEquals(128, DrawCount.count);

        // A horizontal pass from A into B with a step of one texel of a 288-wide target; nothing
        // is asserted, so it only has to run without throwing.
        renderer.applyBlurPass(renderer.fboA, renderer.fboB, 1f / 288f, 0f);

        // Saved before release nulls fboA, so the framebuffer object itself can be checked for a
        // cleared texture id.
        gl.Framebuffer a = renderer.fboA;
        renderer.release();
        assertEquals(0, a.textureId);
        assertNull(renderer.fboA);
        assertNull(renderer.fboC);
        assertEquals(0, renderer.fboTexture);
    }
}
