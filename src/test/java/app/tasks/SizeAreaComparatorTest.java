/*
 * Checks that SizeAreaComparator orders sizes by ascending area, including an area too large for
 * an int.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;

import android.util.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SizeAreaComparatorTest {

    @Test
    public void sortsByAreaPastIntRange() {
        // 70000 × 70000 = 4,900,000,000, which exceeds 2,147,483,647, so an int product would
        // overflow and misplace this size.
        Size huge = new Size(70000, 70000); // 4.9e9, past Integer.MAX_VALUE
        Size big = new Size(1920, 1080);
        Size small = new Size(640, 360);
        List<Size> sizes = new ArrayList<>(Arrays.asList(huge, big, small));
        sizes.sort(new SizeAreaComparator());
        assertEquals(Arrays.asList(small, big, huge), sizes);
    }
}
