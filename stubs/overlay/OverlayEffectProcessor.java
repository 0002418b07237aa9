// Stand-in for CameraX's overlay processor: a surface processor that draws an overlay.
package overlay;

import common.SurfaceEffectProcessor;

public class OverlayEffectProcessor extends SurfaceEffectProcessor {
}
