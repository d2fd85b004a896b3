/*
 * Runs one fling along the handler's scroll axis. It takes the matching component of the packed
 * initial velocity and adjusts it, then lets flingBehavior scroll through a FlingCancelCallback.
 * Finally it writes the adjusted leftover velocity back into velocityHolder on that axis, with the
 * other axis set to zero.
 */
package com

internal suspend fun ScrollHandler.doFlingAnimationCoroutine(
    velocityHolder: VelocityRef,
    initialVelocity: Long,
    scope: ScrollReceiver
) {
    val flingCallback = FlingCancelCallback(this, scope)
    val behavior = flingBehavior
    val previousVelocity = velocityHolder.value
    val axis = orientation
    val flingVelocity = adjustVelocity(if (axis == ScrollAxis.Horizontal) VelocityValues.xOf(initialVelocity) else VelocityValues.yOf(initialVelocity))

    val consumedVelocity = behavior.fling(flingCallback, flingVelocity)
    val finalVelocity = adjustVelocity(consumedVelocity)

    velocityHolder.value = if (orientation == ScrollAxis.Horizontal) VelocityValues.copy(finalVelocity, 0f, 2, previousVelocity) else VelocityValues.copy(0f, finalVelocity, 1, previousVelocity)
}
