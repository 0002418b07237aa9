// Stand-in for CameraX's SurfaceRequest: size, dynamic range, frame rates, and a completer set once serviced.
package cameracore;

import android.util.Range;
import android.util.Size;

import completion.Completer;

public class SurfaceRequestHandle {
    public final Completer serviceState = new Completer();
    public final Size resolution;
    public final DynamicRangeSpec dynamicRange;
    public final Range<Integer> frameRateRange;

    public SurfaceRequestHandle(Size resolution, DynamicRangeSpec dynamicRange, Range<Integer> frameRateRange) {
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.frameRateRange = frameRateRange;
    }
}
