/*
 * Snaps the float animatable to the value read from its offset state, then animates it to target
 * with a per-frame callback.
 */
package com

import kotlinx.coroutines.CoroutineScope

class AnimateToLambda(
    val animatable: AnimatableOffset,
    val target:Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.floatAnimatable.snapTo((animatable.offsetState as PM2).c())
        animatable.floatAnimatable.animateTo(target, block = AnimatableOffsetLambda(3, animatable))
    }
}
