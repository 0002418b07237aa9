// Stand-in for Kotlin's text helpers (StringsKt): trim, take, contains, isBlank, last '.', extension.
package H9;

public final class f_2 {
    /** trim */
    public static CharSequence C(CharSequence s) {
        return s.toString().strip();
    }

    /** take: the first n chars */
    public static String B(int n, String s) {
        return s.substring(0, Math.min(n, s.length()));
    }

    /** contains a char */
    public static boolean i(CharSequence s, char c) {
        return s.toString().indexOf(c) >= 0;
    }

    /** contains a string */
    public static boolean j(CharSequence s, CharSequence part) {
        return s.toString().contains(part);
    }

    /** isBlank */
    public static boolean p(CharSequence s) {
        return s.toString().isBlank();
    }

    /** index of the last '.' */
    public static int q(String s) {
        return s.lastIndexOf('.');
    }

    /** the extension after the last '.', "" when none */
    public static String z(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
