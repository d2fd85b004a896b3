package com

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Animates a [Animatable] progress value toward 1.0, or toward 0.0 when collapsing.
 *
 * @param progress The [Animatable] to animate between 0f and 1f.
 * @param isExpanded Pass `true` to animate toward 1.0 (expanded state), `false` for 0.0 (collapsed/hidden state).
 *
 * This is a suspend function and should be called inside a coroutine.
 */
suspend fun toolbarProgressCoroutine(
    progress: Animatable<Float, AnimationVector1D>,
    isExpanded: Boolean,
) {
    // Uses the default animation spec; a call started while another animation runs interrupts it
    // and continues from the current value.
    progress.animateTo(
        targetValue = if (isExpanded) 1f else 0f,
    )
}
