/*
 * Runs a fling through three scrollingLogic calls, each fed the remainder of the previous one, and
 * returns the velocity treated as consumed.
 */
package com

import androidx.compose.ui.unit.Velocity

class FlingPerformer(
    private val scrollingLogic: TC2,
) {
    suspend fun performFling(
        initialVelocity: Velocity,
    ): Velocity {
        val preConsumed = scrollingLogic.f.b(initialVelocity)
        val available = initialVelocity - preConsumed
        val velocityLeft = scrollingLogic.a(available)
        val consumedPost = scrollingLogic.f.a(available - velocityLeft, velocityLeft)
        // For example, initial 100, left 30 and post 10 return 80.
        return initialVelocity - (velocityLeft - consumedPost)
    }
}
