/*
 * Scrolls a ScrollableState by a given distance through an animation rather than in one jump.
 */
package com

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.ScrollableState

suspend fun ScrollableState.animateScrollBy(
    value: Float,
    animationSpec: AnimationSpec<Float> = SpringSpec()
) {
    // Holds the distance already consumed, so each frame scrolls only the delta; for example,
    // frames at 30 then 70 scroll 30, then 40.
    var previousValue = 0f
    scroll {
        animate(
            initialValue = 0f,
            targetValue = value,
            animationSpec = animationSpec
        ) { currentValue, _ ->
            previousValue += scrollBy(currentValue - previousValue)
        }
    }
}
