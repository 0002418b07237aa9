// Stand-in for AndroidX's fragment animation record: its operation and the one told when the animation ends.
package androidx.fragment.app;

public final class e_2 {
    public interface Listener {
        void c(e_2 record);
    }

    public static final class Operation {
        public final Listener a;

        public Operation(Listener a) {
            this.a = a;
        }
    }

    public final Operation c;

    public e_2(Operation c) {
        this.c = c;
    }
}
