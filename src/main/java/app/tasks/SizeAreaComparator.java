/*
 * Orders Size objects by pixel area, so sorting with it puts the smallest resolution first.
 */
package app.tasks;

import android.util.Size;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SizeAreaComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Size size = (Size) obj;
        // Multiplying as long avoids int overflow, e.g. 50000 × 50000 = 2.5 billion.
        Long valueOf = Long.valueOf((long) size.getWidth() * size.getHeight());
        Size size2 = (Size) obj2;
        return ComparisonsKt.compareValues(valueOf, Long.valueOf((long) size2.getWidth() * size2.getHeight()));
    }
}
