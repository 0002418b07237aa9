// Stand-in for CameraX's surface processor: its renderer and whether it was released.
package common;

public class SurfaceEffectProcessor {
    public final EffectRenderer processor = new EffectRenderer();
    public boolean released;
}
