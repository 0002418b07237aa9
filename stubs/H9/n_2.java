// Stand-in for Kotlin's StringsKt.startsWith(prefix, ignoreCase).
package H9;

public final class n_2 {
    public static boolean h(String s, String prefix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
