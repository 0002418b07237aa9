// Stand-in for Kotlin's mapCapacity: a hash map capacity that holds n entries without growing.
package k9;

public final class x_2 {
    public static int b(int n) {
        return (int) (n / 0.75f) + 1;
    }
}
