package com

/**
 * Moves to the anchor of [targetValue]. When a decay animation with [velocity] reaches that anchor,
 * the decay animation is used; otherwise the offset is animated there directly with
 * [snapAnimationSpec] and [remainingVelocity] is reset to zero.
 */
suspend fun animateToWithDecay(
    block: AnchoredDragScope,
    anchorProvider: AnchorProvider,
    targetValue: Any,
    state: AnchoredDraggableState<Any>,
    velocity: Float,
    snapAnimationSpec: AnimationSpec<Float>,
    remainingVelocity: FloatRef,
    decayAnimationSpec: DecayAnimationSpec<Float>
) {
    val targetOffset = anchorProvider.positionOf(targetValue)
    // A NaN position means the target has no anchor, so nothing is animated.
    if (!targetOffset.isNaN()) {
        val currentOffset = FloatRef()
        val valueStart = (state.value as AnchorValue).floatValue
        // A NaN current value is treated as offset zero so the comparisons below stay defined.
        currentOffset.value = if (valueStart.isNaN()) 0f else valueStart
        if (currentOffset.value != targetOffset) {
            // A negative product means the fling points away from the target, so decay would never
            // reach it.
            if ((targetOffset - currentOffset.value) * velocity < 0) {
                // If the fling is in the opposite direction of the snap, animate directly.
                androidx.compose.foundation.gestures.a.a(
                    state,
                    velocity,
                    block,
                    anchorProvider,
                    targetValue,
                    snapAnimationSpec
                )
                // The snap animation absorbs the fling, so no velocity is handed back to the
                // caller.
                remainingVelocity.value = 0f
            } else if (velocity == 0f) {
                androidx.compose.foundation.gestures.a.a(
                    state,
                    velocity,
                    block,
                    anchorProvider,
                    targetValue,
                    snapAnimationSpec
                )
                remainingVelocity.value = 0f
            } else {
                val projectedValue =
                    decayAnimationSpec.calculateTargetValue(initialValue = valueStart.let { currentOffset.value }, initialVelocity = velocity)
                // The decay is only usable if its projected end reaches or passes the target in
                // the fling direction.
                val isProjectedInBounds =
                    if (velocity > 0) projectedValue >= targetOffset else projectedValue <= targetOffset
                if (isProjectedInBounds) {
                    val animationState =
                        AnimationState(currentOffset.value, velocity)
                    // The drag block gets the target and remainingVelocity, so it can stop the
                    // decay at the anchor and record leftover velocity.
                    animationState.animateDecay(
                        decayAnimationSpec,
                        false,
                        DecayDragBlock(targetOffset, currentOffset, block, remainingVelocity)
                    )
                } else {
                    // If the fling is not in the opposite direction of the snap and the
                    // decay path was not usable, use an animation with the initial velocity.
                    androidx.compose.foundation.gestures.a.a(
                        state,
                        velocity,
                        block,
                        anchorProvider,
                        targetValue,
                        snapAnimationSpec
                    )
                    remainingVelocity.value = 0f
                }
            }
        }
    }
}
