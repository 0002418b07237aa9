// Stand-in for ML Kit's executor selector: gives the executor ML Kit's work runs on.
package J7;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public final class d_2 {
    public final Supplier<Executor> a = () -> o_2.INSTANCE;
}
