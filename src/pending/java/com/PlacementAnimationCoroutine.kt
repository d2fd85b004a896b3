package com

import kotlinx.coroutines.CancellationException

class PlacementAnimationCoroutine(
    private val animator: LazyLayoutItemAnimation,
    private val target: ShaderProvider<IntOffsetValue>,
    private val delta: Long
) {

    suspend fun animatePlacementDelta() {
        val offsetAnimator = animator.o
        try {
            var placementSpec = target
            if (offsetAnimator.isRunning && placementSpec !is ShimmerGradient) {
                // Switch to the default spec while an animation is still running.
                placementSpec = AnimationSpecs.DEFAULT_SPEC
            }
            if (!offsetAnimator.isRunning) {
                // Not running yet: jump to the start offset first
                offsetAnimator.snapTo(IntOffsetValue(delta))
                animator.c.invoke()
            }
            // The target is the current packed offset combined with delta, so a run that is
            // already moving continues from where it is.
            val targetOffset = IntOffsetValue.combine(
                offsetAnimator.getValue3().packedValue,
                delta
            )
            offsetAnimator.animateTo(
                IntOffsetValue(targetOffset),
                placementSpec,
                block = PlacementDeltaCallback(animator, targetOffset)
            )
            // Reached only when animateTo finishes normally; after a cancellation these flags keep
            // their previous values.
            animator.f(false)
            animator.g = false
        } catch (e: CancellationException) {
            // Cancelled: the state is left as it is
        }
    }
}
