/*
 * Per-frame animation callback that writes the latest value to the position state and the shared
 * holder, and writes the frame velocity to the velocity state.
 */
package com

class SwipeableAnimateUpdateLambda(
    val state: ProgressChannel<Any?>,
    val offsetHolder: NumberHolder,
) : (Float, Float) -> Unit {

    override fun invoke(latest: Float, velocity: Float) {
        state.positionState.setValue(latest)
        offsetHolder.value = latest
        state.velocityState.setValue(velocity)
    }
}
