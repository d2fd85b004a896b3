/*
 * Flings an offset to one of two resting points, 0 or edgeSize, relative to offsetState.
 * performFling decays over the distance beyond edgeSize via decayFling. computeEdgeOffset then
 * chooses the edge from the sign of the leftover velocity, and settleOffset springs there with
 * offsetAnimatable. Each phase reports the requested amount minus the value of its own
 * AnchoredDraggableState2.
 */
package com

import kotlin.math.abs
import kotlin.math.sign

class EdgeFlingBehavior(
    val offsetState: FloatState2,
) : ValueAnimator2 {

    var edgeSize = 0f

    val decay = DecayHelper.defaultDecay()
    val offsetAnimatable = AnimationSpecs.springSpec(0f, 400f, null, 5)

    override suspend fun performFling(
        scope: CoroutineScope4,
        velocity: Float,
    ): Float {
        // Only travel beyond edgeSize counts: with a decay target magnitude of 300 and edgeSize
        // 100, distance is 200, and a target inside the edge gives zero.
        val distance = abs(DecayHelper.calculateTargetValue(decay, 0f, velocity)) - edgeSize
        val delta = if (distance < 0) 0f else distance
        // Restores the fling's direction, so velocity -50 with distance 200 gives -200.
        val fling = if (delta != 0f) delta * sign(velocity) else delta
        val (edgeOffset, spec) = computeEdgeOffset(scope, fling, velocity)
        val to = edgeOffset
        val resetSpec = NumberChecks.copyWithDefaults(spec, 0f, 0f, 30)
        val settleOffset = settleOffset(scope, to, to, resetSpec, offsetAnimatable)

        // A settle with fraction zero passes on no velocity; otherwise the settled spec's velocity
        // is returned.
        return if (settleOffset.fraction == 0f) 0f else settleOffset.spec.velocity
    }

    suspend fun computeEdgeOffset(
        scope: CoroutineScope4,
        fling: Float,
        velocity: Float,
    ): AnimationKeyframe<Float> {
        val flingSpec = NumberChecks.createState(0f, velocity, 28)
        val result = decayFling(scope, fling, flingSpec, decay)

        val direction = sign(result.spec.velocity)

        // With no remaining velocity the offset goes to the nearer edge: for edgeSize 100 and
        // offsetState 60 it is 40, and for 30 it is -30. Positive velocity heads to edgeSize and
        // negative velocity heads to 0.
        val edgeOffset = when {
            direction == 0f -> {
                if (offsetState.floatValue > (edgeSize / 2)) {
                    edgeSize - offsetState.floatValue
                } else {
                    -offsetState.floatValue
                }
            }
            direction == 1f -> edgeSize - offsetState.floatValue
            direction == -1f -> -offsetState.floatValue
            else -> 0f
        }
        return AnimationKeyframe(edgeOffset, result.spec)
    }

    suspend fun decayFling(
        scope: CoroutineScope4,
        velocity: Float,
        spec: AnimatedValueState,
        decay: DecaySpec<Float>,
    ): AnimationKeyframe<Float> {
        val animationScope = AnchoredDraggableState2()
        val shouldAnimate = spec.velocity != 0f
        FlingHelper.animateDecay(
            spec, decay, shouldAnimate,
            EdgeFlingScroll(velocity, this, animationScope, scope)
        )
        return AnimationKeyframe((velocity - animationScope.value), spec)
    }

    suspend fun settleOffset(
        scope: CoroutineScope4,
        targetOffset: Float,
        cancelOffset: Float,
        state: AnimatedValueState,
        animationSpec: ShimmerGradient<Float>,
    ): AnimationKeyframe<Float> {
        val animationScope = AnchoredDraggableState2()
        // Read before animateTo so the velocity afterwards can be clamped against the starting
        // one.
        val velocity = state.velocity
        val shouldAnimate = state.velocity != 0f
        FlingHelper.animateTo(
            state, targetOffset, animationSpec, shouldAnimate,
            ScrollDeltaFunction(cancelOffset, this, animationScope, scope)
        )
        val newVelocity = clampToTarget(state.velocity, velocity)
        val pivotOffset = targetOffset - animationScope.value
        val newSpec = NumberChecks.copyWithDefaults(state, 0f, newVelocity, 29)
        return AnimationKeyframe(pivotOffset, newSpec)
    }

    companion object {
        @JvmStatic
        fun clampToTarget(value: Float, target: Float): Float {
            return when {
                target == 0f -> 0f
                if (target > 0f) value > target else value < target -> target
                else -> value
            }
        }
    }
}
