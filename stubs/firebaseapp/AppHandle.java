// Stand-in for FirebaseApp: a name and its options.
package firebaseapp;

import java.util.Map;

public class AppHandle {
    public final String name;
    public final Map<String, String> options;

    public AppHandle(String name, Map<String, String> options) {
        this.name = name;
        this.options = options;
    }
}
