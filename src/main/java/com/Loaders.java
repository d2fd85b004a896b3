package com;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The app's loader (FbsLoader) for the recovered Kotlin composables, which pass the Composer explicitly. Its colour,
 * duration and shape are always left to their defaults by the callers; FbsLoader's JVM name is mangled for its Color
 * parameter, so it is drawn through BasicLoader (FbsLoader with its defaults, centred).
 */
public final class Loaders {
    private Loaders() {
    }

    public static void loaderLines(Modifier modifier, long color, int durationMs, FbsLoaderStyle shape, Composer composer,
            int changed, int defaults) {
        BasicLoaderKt.BasicLoader(modifier, true, composer, 0, 0);
    }
}
