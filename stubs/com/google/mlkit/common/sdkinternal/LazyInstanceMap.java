// Stand-in for ML Kit's LazyInstanceMap: makes one instance per key on first use.
package com.google.mlkit.common.sdkinternal;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class LazyInstanceMap<K, V> {
    private final Map<K, V> made = new HashMap<>();
    private final Function<K, V> maker;

    public LazyInstanceMap(Function<K, V> maker) {
        this.maker = maker;
    }

    public synchronized V get(K key) {
        return made.computeIfAbsent(key, maker);
    }
}
