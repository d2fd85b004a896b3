/*
 * Creates a ViewAnimator for a view from the given values and density scope, and reports whether
 * an animation is running.
 */
package com;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewAnimationFactory {
    @NotNull
    ViewAnimator createAnimator(@NotNull View view, boolean enabled, long packedValue, float startValue, float endValue, boolean clipped, @NotNull DensityScope densityScope, float scale);

    boolean isRunning();
}
