/*
 * Flings by getting an offset from decayTarget for a decay that starts at 0 with the initial
 * velocity, then animating toward that offset on the defaultBehavior context. flingStep picks the
 * decay spec when a decay from the current velocity covers the offset, and the velocityDecay spec
 * when it does not. The step callback always receives a final 0.
 */
package com

import androidx.compose.foundation.gestures.b
import kotlin.math.absoluteValue
import kotlinx.coroutines.withContext

class ScrollFlingBehavior(
    val scrollScope: BM2,
    val decayAnimation: hi0<Float>,
    val velocityDecay: VelocityAnimationSpec<Float>,
) : DefaultValueAnimator {
    val defaultBehavior = b.c

    override suspend fun fling(
        scope: CoroutineScope4,
        initialVelocity: Float,
        block: (Float) -> Unit,
    ): Float {
        val result = flingWithDecay(scope, initialVelocity, block)
        // When remainingOffset is 0, the fling reports 0 rather than the state's velocity.
        return if (result.remainingOffset != 0f) {
            result.state.velocity
        } else {
            0f
        }
    }

    suspend fun flingWithDecay(
        scope: CoroutineScope4,
        initialVelocity: Float,
        block: (Float) -> Unit,
    ): FlingResult {
        val result =
            withContext(defaultBehavior) {
                val offset = decayTarget(decayAnimation, 0f, initialVelocity)
                val state =
                    flingStep(
                        this@ScrollFlingBehavior,
                        scope,
                        offset,
                        initialVelocity,
                        block,
                    )
                FlingResult(offset, state)
            }
        // the callback gets 0 once the fling is done
        block.invoke(0f)

        return result
    }

    /**
     * The specs are read from m rather than from this.
     */
    suspend fun flingStep(
        m: ScrollFlingBehavior,
        scope: CoroutineScope4,
        offset: Float,
        velocity: Float,
        onStep: (Float) -> Unit,
    ): FlingState<Float> {
        // A zero offset or zero velocity returns a state at once, without calling onStep.
        if (offset.absoluteValue == 0f || velocity.absoluteValue == 0f) {
            return flingStateOf(offset, velocity)
        }

        val velDiff = decayTarget(m.decayAnimation, 0f, velocity)
        // For example, offset 100 with a decay that reaches 120 uses the decay spec. If the decay
        // reaches only 80, velocityDecay drives the move.
        val animateWithDecay = (velDiff.absoluteValue >= offset.absoluteValue)
        val animation: FlingAnimation =
            if (animateWithDecay) {
                DecayAnimationSpecWrapper(m.decayAnimation)
            } else {
                ValueAnimatorWrapper(m.velocityDecay)
            }
        val leftover = animation.animate(scope, offset, velocity, onStep)
        return leftover.state
    }

    /**
     * defaultBehavior is left out of equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ScrollFlingBehavior) return false
        return other.velocityDecay == velocityDecay &&
            other.decayAnimation == decayAnimation &&
            other.scrollScope == scrollScope
    }

    /**
     * The hash combines the same three fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = velocityDecay.hashCode()
        result = result * 31 + decayAnimation.hashCode()
        result = result * 31 + scrollScope.hashCode()
        return result
    }
}
