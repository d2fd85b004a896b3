/*
 * Declares two values read during composition: a packed content color and another value.
 */
package com;

import androidx.compose.runtime.Composer;

import org.jetbrains.annotations.NotNull;

@Fp0
public interface ColorProvider2 {

    @Fp0
    long contentColor(Composer composer);

    @Fp0
    @NotNull
    jy2 contentShape(Composer composer);
}
