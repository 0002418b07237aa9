// Stand-in for CameraX's GL renderer: set up for a dynamic range, HDR past 8 bits.
package common;

import cameracore.DynamicRangeSpec;

public final class EffectRenderer {
    public boolean hdr;

    public void setup(DynamicRangeSpec dynamicRange) {
        hdr = dynamicRange.bitDepth > 8;
    }
}
