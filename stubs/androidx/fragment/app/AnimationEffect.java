// Stand-in for AndroidX's fragment animation effect: its operation and the one told when the animation ends.
package androidx.fragment.app;

public final class AnimationEffect {
    public interface Listener {
        void completeEffect(AnimationEffect record);
    }

    public static final class Operation {
        public final Listener listener;

        public Operation(Listener listener) {
            this.listener = listener;
        }
    }

    public final Operation operation;

    public AnimationEffect(Operation operation) {
        this.operation = operation;
    }
}
