/*
 * Animates from the current offset, or 0 when that offset is NaN, to the target's anchor using the
 * state's animation spec and the given start velocity, passing each frame's value and velocity to
 * the listener. A target whose position is NaN leaves everything unchanged.
 */
package com

/**
 * Animates an anchored draggable from its current offset to the anchor of a target value.
 */
class AnchoredDraggableAnimateTo<T>(
    private val state: AnchoredDraggableState<T>,
    private val velocity: Float
) {
    suspend operator fun invoke(dragScope: OffsetListener, anchors: DraggableAnchors<T>, targetValue: T) {
        val targetOffset = anchors.positionOf(targetValue)
        if (!targetOffset.isNaN()) {
            var prev = if (state.offset.value.isNaN()) 0f else state.offset.value
            AnchoredDraggableAnimator.animate(
                prev,
                targetOffset,
                velocity,
                state.animationSpec
            ) { value, currentVelocity ->
                dragScope.onOffset(value, currentVelocity)
                prev = value
            }
        }
    }
}
