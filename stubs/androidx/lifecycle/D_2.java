// Stand-in for AndroidX's LiveData: keeps its observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class D_2 {
    public final List<F_2> observers = new ArrayList<>();

    public void removeObserver(F_2 observer) {
        observers.remove(observer);
    }
}
