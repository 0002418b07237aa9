// Stand-in for CameraX's exposure state: supported, index, range -6..6 and a 1/3 EV step unless set otherwise.
package androidx.camera.camera2.internal;

import android.util.Range;
import android.util.Rational;

import androidx.camera.core.ExposureState;

public final class ExposureStateImpl implements ExposureState {
    public boolean exposureCompensationSupported = true;
    public int exposureCompensationIndex;
    public Range<Integer> exposureCompensationRange = new Range<>(-6, 6);
    public Rational exposureCompensationStep = new Rational(1, 3);
}
