/*
 * Suspend block that moves swipeable state to a target. It records the target first, then animates
 * from the current offset, using 0 when that offset is null, with the given velocity and
 * threshold. After animateFloat returns, it resets the stored velocity to 0.
 */
package com

class SwipeableAnimateToContinuation(
    val state: ProgressChannel<Any?>,
    val target: Any?,
    val velocityOverride: Float?,
    val velocityThreshold: Float,
) : suspend () -> Unit {

    override suspend fun invoke() {
        state.offsetState.setValue(target)
        val numberHolder = NumberHolder()
        val startOffset = state.currentOffset() ?: 0.0f
        numberHolder.value = startOffset
        animateFloat(
            startOffset,
            velocityOverride!!,
            velocityThreshold,
            state.animationSpec,
            SwipeableAnimateUpdateLambda(state, numberHolder)
        )
        state.velocityState.setValue(0.0f)
    }
}
