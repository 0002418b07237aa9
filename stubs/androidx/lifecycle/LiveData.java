// Stand-in for AndroidX's LiveData: keeps its observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LiveData {
    public final List<Observer> observers = new ArrayList<>();

    /**
     * No main-thread check here, unlike LiveData's.
     */
    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }
}
