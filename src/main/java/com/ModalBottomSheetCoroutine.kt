/*
 * Suspends until the offset finishes animating to zero with the default animation spec.
 */
package com

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private suspend fun animateOffsetToZero(offset: Animatable<Float, AnimationVector1D>) {
    offset.animateTo(0f)
}
