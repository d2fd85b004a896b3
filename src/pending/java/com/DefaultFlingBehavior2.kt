package com

import androidx.compose.foundation.gestures.b
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.withContext

class DefaultFlingBehavior2(
    private var flingDecay: DecaySpec<Float>,
) : FlingHandler {

    private val scrollMutex: b.a = b.c

    /**
     * Decays the initial velocity [f] with [flingDecay] while scrolling [c].
     *
     * @return The velocity left when the fling ends, or [f] when it is too small to fling.
     */
    override suspend fun performFling(
        c: ScrollingScope,
        f: Float
    ): Float = withContext(scrollMutex) {
        // Velocities of magnitude 1 or less are returned unchanged without animating.
        if (abs(f) > 1f) {
            var velocityLeft = f
            var lastValue = 0f
            val animationState = AnimationState(
                initialValue = 0f,
                initialVelocity = f,
            )
            try {
                animationState.decayBlock(
                    animationSpec = flingDecay,
                    isRealDecay = false
                ) {
                    // value is the total offset from 0, so only the change since the last frame is
                    // scrolled, e.g. 30 after 12 scrolls 18.
                    val delta = value - lastValue
                    val consumed = c.scrollBy(delta)
                    lastValue = value
                    velocityLeft = velocity
                    // More than 0.5 left unconsumed means scrolling hit a bound, so the fling
                    // stops.
                    if (abs(delta - consumed) > 0.5f) cancelAnimation()
                }
            } catch (e: CancellationException) {
                velocityLeft = animationState.velocity
            }
            velocityLeft
        } else {
            f
        }
    }

}
