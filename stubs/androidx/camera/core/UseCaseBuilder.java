// Stand-in for CameraX's use case builders (kind 0 ImageAnalysis, kind 2 Preview): the options, and the Preview's build.
package androidx.camera.core;

import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

public final class UseCaseBuilder {
    public final int kind;
    public final MutableOptionsBundle mutableConfig = MutableOptionsBundle.create();

    public UseCaseBuilder(int kind) {
        this.kind = kind;
    }

    /** Builds the Preview (kind 2; the code builds ImageAnalysis from mutableConfig itself). */
    public Preview build() {
        return new Preview(OptionsBundle.from(mutableConfig));
    }
}
