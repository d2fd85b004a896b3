/*
 * Holds the settings for a scale animation. The public constructor fixes the scale at 0.92, and
 * the primary constructor is private, so callers supply only the origin and the animation spec.
 */
package com

import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.animation.core.FiniteAnimationSpec

data class ScaleAnimation private constructor(
    val scale: Float,
    val transformOrigin: TransformOrigin,
    val animationSpec: FiniteAnimationSpec<Float>
) {
    constructor(
        transformOrigin: TransformOrigin,
        animationSpec: FiniteAnimationSpec<Float>
    ) : this(.92f, transformOrigin, animationSpec)

    override fun toString(): String =
        "Scale(scale=$scale, transformOrigin=$transformOrigin, animationSpec=$animationSpec)"
}
