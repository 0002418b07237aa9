package app.pelnovia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GL is a device: Robolectric's GLES20 hands back ids and a good status and draws nothing. */
@RunWith(RobolectricTestRunner.class)
public class GlBlurMaskRendererTest {

    @Test
    public void initDrawBlurRelease() {
        GlBlurMaskRenderer renderer = new GlBlurMaskRenderer();
        renderer.initPrograms();
        assertNotEquals(0, renderer.solidProgram);
        assertNotEquals(renderer.solidProgram, renderer.blurProgram);
        assertEquals(288, renderer.fboA.width);
        assertEquals(512, renderer.fboD.height);
        assertNotEquals(renderer.fboA.textureId, renderer.fboB.textureId);
        assertEquals(renderer.fboC.textureId, renderer.fboTexture);

        // A polygon of two points is skipped; a triangle goes into the vertex buffer.
        renderer.drawMaskPolygon(new float[] {0.5f, 0.5f, 0.7f, 0.7f}, 1f);
        assertEquals(0f, renderer.vertexBuffer.get(0), 0f);
        renderer.drawMaskPolygon(new float[] {0.1f, 0.2f, 0.9f, 0.2f, 0.5f, 0.8f}, 1f);
        assertEquals(0.1f, renderer.vertexBuffer.get(0), 0f);
        assertEquals(0.8f, renderer.vertexBuffer.get(5), 0f);

        renderer.applyBlurPass(renderer.fboA, renderer.fboB, 1f / 288f, 0f);

        gl.Framebuffer a = renderer.fboA;
        renderer.release();
        assertEquals(0, a.textureId);
        assertNull(renderer.fboA);
        assertNull(renderer.fboC);
        assertEquals(0, renderer.fboTexture);
    }
}
