// Stand-in for Firebase's encoder context: named values, in the order added.
package common;

import java.util.LinkedHashMap;
import java.util.Map;

public class EntrySink {
    public final Map<String, Object> entries = new LinkedHashMap<>();

    public EntrySink add(String name, Object value) {
        entries.put(name, value);
        return this;
    }
}
