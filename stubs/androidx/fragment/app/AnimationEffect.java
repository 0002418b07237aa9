// Stand-in for AndroidX's fragment animation effect: its operation and the one told when the animation ends.
package androidx.fragment.app;

public final class AnimationEffect {
    public interface Listener {
        void completeEffect(AnimationEffect record);
    }

    public static final class Operation {
        public final Listener listener;

        public Operation(Listener a) {
            this.listener = a;
        }
    }

    public final Operation operation;

    public AnimationEffect(Operation c) {
        this.operation = c;
    }
}
