/*
 * Callback contract that hands a raw Set to a single consume method.
 */
package app.tasks;

import java.util.Set;

public interface SetCallback {
    void consume(Set set);
}
