/*
 * Wraps a VectorizedAnimationSpec so that its animation starts only after a fixed delay in
 * nanoseconds. The reported duration grows by that delay. Until play time reaches the delay, value
 * and velocity queries return the initial value and initial velocity. After that, they pass the
 * play time, minus the delay, to the delegate.
 */
package com

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedAnimationSpec

/**
 * [DelayedVectorizedAnimationSpec] delays the start of the internal animation [delegate] by the
 * given amount of [delay] (in nanoseconds).
 */
class DelayedVectorizedAnimationSpec<V : AnimationVector> (
    val delegate: VectorizedAnimationSpec<V>, private val delay: Long
) : VectorizedAnimationSpec<V> {
    /**
     * Delaying a finite animation keeps it finite, so this property simply mirrors the delegate.
     */
    override val isInfinite: Boolean
        get() = delegate.isInfinite

    override fun getDurationNanos(
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): Long {
        // Example: a delegate lasting 300_000_000 ns with a 100_000_000 ns delay reports
        // 400_000_000 ns.
        return delegate.getDurationNanos(initialValue, targetValue, initialVelocity) + delay
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        // With a 100_000_000 ns delay, play time 250_000_000 asks the delegate for time
        // 150_000_000, while any earlier time holds initialValue.
        return if (playTimeNanos < delay) {
            initialValue
        } else {
            delegate.getValueFromNanos(
                playTimeNanos - delay,
                initialValue,
                targetValue,
                initialVelocity
            )
        }
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        // During the delay the caller's initial velocity is held, matching the value branch above.
        return if (playTimeNanos < delay) {
            initialVelocity
        } else {
            delegate.getVelocityFromNanos(
                playTimeNanos - delay,
                initialValue,
                targetValue,
                initialVelocity
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DelayedVectorizedAnimationSpec<*>) return false

        // Two specs are equal only when both the delay and the delegate are equal, and hashCode
        // combines the same two fields.
        return other.delay == delay && other.delegate == delegate
    }

    override fun hashCode(): Int {
        var result = delegate.hashCode()
        result = 31 * result + delay.hashCode()
        return result
    }
}
