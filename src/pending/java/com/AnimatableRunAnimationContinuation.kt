/*
 * Runs an animation for an Animatable, advancing it frame by frame, and reports whether it
 * finished normally or reached a bound.
 */
package com

import java.util.concurrent.CancellationException

internal suspend fun <T, V : AnimationVector> Animatable<T, V>.runAnimation(
    animation: Animation<T, V>,
    initialVelocity: T,
    startTimeNanos: Long,
    onFrame: (Animatable<T, V>) -> Unit
): AnimationResult2<T, V> {
    val state = internalState
    try {
        state.velocityVector = typeConverter.convertToVector(initialVelocity)
        targetValue = animation.targetValue
        isRunning = true
        // Frames advance on this separate state, which is built from the internal state's current
        // values; the frame handler receives this Animatable, the end state, onFrame and the
        // clamping flag.
        val endState = AnimationState(
            state.typeConverter,
            state.value,
            state.velocityVector.copy(),
            state.lastFrameTimeNanos,
            Long.MIN_VALUE,
            state.isRunning
        )
        val clampingNeeded = BooleanHolder()
        endState.animate(animation, startTimeNanos, AnimationFrameHandler(this, endState, onFrame, clampingNeeded))
        // The handler may set the flag during frames; if it is set the result says a bound was
        // reached, otherwise that the animation finished.
        val endReason = if (clampingNeeded.value) {
            AnimationEndReason.BoundReached
        } else {
            AnimationEndReason.Finished
        }
        endAnimation()
        return AnimationResult2(endState, endReason)
    } catch (e: CancellationException) {
        endAnimation()
        throw e
    }
}
