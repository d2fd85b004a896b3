/*
 * Settles a swipe after a drag by running either a decay or a to-target animation on the drag
 * value, and returns how much of the width was left unconsumed. dispatchDragDelta scrolls the
 * delta of one step and cancels the step when the scroller takes too little of it. clampToTarget
 * keeps the final velocity from passing the initial velocity in the same direction.
 */
package com

import java.util.concurrent.CancellationException
import kotlin.math.abs

@JvmField
val defaultSwipeDistance: Float = 400f

suspend fun settleSwipe(
    scrollScope: DeltaScroller,
    width: Float,
    dragAnimatable: AnimatedValueState<Float, FloatVector>,
    decay: HandleUserResponse,
    onCompleteOrCancelReset: (Float) -> Unit
): AnimationOutcome<Float, FloatVector> {
    val remainderTracker = FloatHolder()
    AnimationRunner.runDecay(
        dragAnimatable,
        decay,
        dragAnimatable.velocity() != 0.0f,
        DecayStepBlock(width, remainderTracker, scrollScope, onCompleteOrCancelReset)
    )
    // The remainder is the width minus the value the step block recorded; for example, a width of
    // 400 with 300 recorded gives 100.
    return AnimationOutcome(width - remainderTracker.value, dragAnimatable)
}

suspend fun settleSwipeWithVelocity(
    scrollScope: DeltaScroller,
    width: Float,
    velocity: Float,
    dragAnimatable: AnimatedValueState<Float, FloatVector>,
    decayAnimation: TargetAnimationSpec,
    onCompleteOrCancelReset: (Float) -> Unit
): AnimationOutcome<Float, FloatVector> {
    val consumedTracker = FloatHolder()
    val initialVelocity = dragAnimatable.velocity()
    AnimationRunner.runToTarget(
        dragAnimatable,
        width,
        decayAnimation,
        dragAnimatable.velocity() != 0.0f,
        TargetStepBlock(velocity, consumedTracker, scrollScope, onCompleteOrCancelReset)
    )
    // The final velocity is clamped by the initial one. For example, initial 500 and final 700
    // give 500, initial -500 and final -700 give -500, and initial 0 gives 0.
    val finalVelocity = clampToTarget(dragAnimatable.velocity(), initialVelocity)
    return AnimationOutcome(
        width - consumedTracker.value,
        AnimationStates.copyState(dragAnimatable, 0.0f, finalVelocity, 29)
    )
}

fun dispatchDragDelta(
    step: AnimationStep<Float, FloatVector>,
    scroller: DeltaScroller,
    onStep: (Float) -> Unit,
    delta: Float
) {
    val result = try {
        scroller.scrollBy(delta)
    } catch (e: CancellationException) {
        step.cancel()
        0.0f
    }
    onStep(result)
    // Stops the animation when the scroll could not take the whole delta.
    if (abs(delta - result) > 0.5f) {
        step.cancel()
    }
}

fun clampToTarget(wrappedDelta: Float, wrappedTarget: Float): Float {
    if (wrappedTarget == 0.0f) return 0.0f
    return if (wrappedTarget > 0.0f) {
        if (wrappedDelta > wrappedTarget) wrappedTarget else wrappedDelta
    } else {
        if (wrappedDelta < wrappedTarget) wrappedTarget else wrappedDelta
    }
}
