// Stand-in for CameraX's exposure state: supported, index, range -6..6 and a 1/3 EV step unless set otherwise.
package w;

import android.util.Range;
import android.util.Rational;

public class C_2 implements L.ExposureState {
    public boolean a = true;
    public int b;
    public Range<Integer> c = new Range<>(-6, 6);
    public Rational d = new Rational(1, 3);
}
