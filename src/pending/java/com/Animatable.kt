package com

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Holds a value of T that is animated through its vector form V; animateTo, snapTo and stop run
 * one at a time through mutatorMutex.
 */
public class Animatable<T, V : AnimationVector>(
    value: T,
    @PublishedApi internal val converter: TwoWayConverter<T, V>,
    val initialValue: T? = null
) {

    @PublishedApi
    internal val state =
        AnimatedValueState(converter, value)

    private var isRunningState: MutableState<Boolean> = mutableStateOf(false)

    private var valueState = mutableStateOf(value)

    val isRunning: Boolean by isRunningState

    /**
     * The current value of the animation.
     */
    val value: T
        get() = state.value

    private val mutatorMutex = SerialExecutor()

    /**
     * Default animation spec used by [animateTo].
     */
    private val defaultSpec: AnimationSpec<T> = Smooth(initialValue = initialValue)

    /**
     * Picks the infinite bound matching the velocity vector's number of dimensions; these defaults
     * mean the value is unbounded.
     */
    private val defaultLowerBound: V = with(state.velocityVector) {
        when {
            this is AnimationEntityReference -> NEGATIVE_INFINITY_1D as V
            this is AnimationVector2 -> NEGATIVE_INFINITY_2D as V
            this is AnimationVector3 -> NEGATIVE_INFINITY_3D as V
            else -> NEGATIVE_INFINITY_4D as V
        }
    }
    private val defaultUpperBound: V = with(state.velocityVector) {
        when {
            this is AnimationEntityReference -> POSITIVE_INFINITY_1D as V
            this is AnimationVector2 -> POSITIVE_INFINITY_2D as V
            this is AnimationVector3 -> POSITIVE_INFINITY_3D as V
            else -> POSITIVE_INFINITY_4D as V
        }
    }

    /**
     * Both bounds start equal to their defaults, and clampToBounds does nothing while both still
     * are.
     */
    private val lowerBound: V = defaultLowerBound
    private val upperBound: V = defaultUpperBound

    /**
     * Returns this unchanged unless some component lies outside the bounds; for example (5, -2)
     * clamped to [0, 3] becomes (3, 0).
     */
    private fun T.clampToBounds(): T {
        lowerBound.let { lower ->
            upperBound.let { upper ->
                if (lower != defaultLowerBound || upper != defaultUpperBound) {
                    val vec = converter.convertToVector(this)
                    var isClamped = false
                    repeat(vec.size) { index ->
                        if (vec[index] < lower[index] || vec[index] > upper[index]) {
                            isClamped = true
                            vec[index] = vec[index].coerceIn(lower[index], upper[index])
                        }
                    }
                    if (isClamped) return converter.convertFromVector(vec)
                }
            }
        }
        return this
    }

    // resets the velocity, the frame time and the running flag
    private fun reset() {
        state.velocityVector.reset()
        // Long.MIN_VALUE marks that no frame time has been recorded yet.
        state.lastFrameTimeNanos = Long.MIN_VALUE
        isRunningState.value = false
    }

    /**
     * Starts an animation of this [Animatable] value to the [targetValue] specified.
     *
     * The animation starts from the current [value] and the current velocity.
     *
     * If no [animationSpec] is provided, [defaultSpec] is used.
     *
     * To stop the ongoing animation, call [stop].
     *
     * @param targetValue The target value of the animation
     * @param animationSpec The animation that will be used to change the value through time.
     * @param block An optional callback passed to the animation.
     */
    suspend fun animateTo(
        targetValue: T,
        animationSpec: AnimationSpec<T> = defaultSpec,
        block: (Animatable<T, V>.() -> Unit)? = null
    ): AnimationResult2<T, V> {
        // Velocity and start time are read before the mutex is taken, so they reflect the state
        // when animateTo was called.
        val initialVelocity = converter.convertFromVector(state.velocityVector)
        val anim = TargetAnimationState(
            animationSpec,
            converter,
            value,
            targetValue,
            converter.convertToVector(initialVelocity)
        )
        val startTime = state.lastFrameTimeNanos
        return mutatorMutex.mutate {
            runAnimation(anim, initialVelocity, startTime, block ?: {})
        }
    }

    /**
     * Sets the current value of the animation to the [value] specified, clamped to the bounds.
     * This also resets the running animation state.
     *
     * @param value The new target value to set [value] to.
     */
    suspend fun snapTo(value: T) {
        mutatorMutex.mutate {
            // Reset comes first so that snapping also stops any motion and clears the running
            // flag.
            reset()
            val upperBounded = value.clampToBounds()
            // Both holders get the same clamped value so they never disagree after a snap.
            state.value = upperBounded
            valueState.value = upperBounded
        }
    }

    /**
     * Stops any ongoing animation.
     */
    suspend fun stop() {
        mutatorMutex.mutate { reset() }
    }

}
