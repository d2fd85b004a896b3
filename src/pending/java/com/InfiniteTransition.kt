/*
 * Keeps a growable list of animated values and running/stopped flags in Compose state. A
 * composable starts an endless coroutine loop that waits on animation frames. Each frame goes to
 * AnimationFrameCallback along with a shared time holder, this transition, a mutable duration
 * scale and the coroutine scope. If that callback leaves the scale at zero, the loop suspends
 * until a snapshot-observed value turns positive.
 */
package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

class InfiniteTransition {
    /**
     * The backing array starts as 16 null slots.
     */
    val animatedValues = ArrayVector<AnimatedValue<*, *>>(arrayOfNulls(16))
    val isRunning = mutableStateOf(false)

    var startTimeNanos = Long.MIN_VALUE
    val isStopped = mutableStateOf(true)

    @Composable
    fun runAnimations() {
        val timeState = remember { mutableStateOf<ValueHolder<Long>?>(null) }
        // Both flags are Compose state, so a change recomposes this. Keying on this keeps one
        // effect alive while the condition holds, and it is cancelled once the condition turns
        // false.
        if (isStopped.value || isRunning.value) {
            LaunchedEffect(this) {
                // A FloatRef lets the frame callback write the scale that the loop checks below.
                // It starts at 1.
                val durationScale = Ref.FloatRef()
                durationScale.element = 1f

                while (true) {
                    awaitInfiniteAnimationFrame(
                        AnimationFrameCallback(timeState, this@InfiniteTransition, durationScale, this)
                    )
                    // A zero scale pauses the frames until it becomes positive again
                    if (durationScale.element == 0f) {
                        snapshotFlow(IndexedScopeLambda(3, this)).first { it > 0f }
                    }
                }
            }
        }
    }

    inner class AnimatedValue<T, V : AnimationVectorBase>(
        var initialValue: Float?,
        var targetValue: Float?,
        animationSpec: RepeatableSpec<T>
    ) : ValueHolder<T> {
        var isFinished = false
        var isAnimating = false
        var playTimeNanos = 0L
        /**
         * The initial value is Float? while value casts it to T unchecked. A mismatched T fails
         * only where the value is used.
         */
        val valueState = mutableStateOf(initialValue)
        var animationSpec: AnimSpec<T> = animationSpec
        var animation: TargetAnimation<T, V> =
            TargetAnimation(animationSpec, VectorConverters.floatConverter, initialValue, targetValue, null)

        @Suppress("UNCHECKED_CAST")
        override val value: T
            get() = valueState.value as T
    }
}
