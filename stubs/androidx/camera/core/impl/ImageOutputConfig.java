// Stand-in for CameraX's ImageOutputConfig: the resolution option and the config check.
package androidx.camera.core.impl;

import androidx.camera.core.resolutionselector.ResolutionSelector;

public final class ImageOutputConfig {
    public static final String OPTION_RESOLUTION_SELECTOR = "imageOutput.resolutionSelector";

    /** Checks that the config holds a resolution selector. */
    public static void validateConfig(OptionsBundle config) {
        if (!(config.options.get(OPTION_RESOLUTION_SELECTOR) instanceof ResolutionSelector)) throw new IllegalArgumentException("No resolution selector");
    }
}
