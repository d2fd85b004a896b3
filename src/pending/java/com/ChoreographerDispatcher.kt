/*
 * Implements Compose's MonotonicFrameClock on an Android Choreographer. Each withFrameNanos call
 * suspends until a frame callback runs the block with the frame time.
 */
package com

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.suspendCancellableCoroutine

class ChoreographerDispatcher(
    val choreographer: Choreographer,
    val dispatcher: Th
) : MonotonicFrameClock {

    override suspend fun <R> withFrameNanos(function: (Long) -> R): R {
        val b1 = dispatcher
        return suspendCancellableCoroutine { em ->
            val m = FrameContinuation(em, this, function)
            // When the dispatcher's c is this same choreographer, the continuation joins g under
            // lock e, and k is posted only if j was unset.
            if (b1.c == choreographer) {
                // share the dispatcher's pending frame callback instead of posting a separate one
                synchronized(b1.e) {
                    b1.g.add(m)
                    if (!b1.j) {
                        b1.j = true
                        b1.c.postFrameCallback(b1.k)
                    }
                }
                // Cancellation removes the continuation from g.
                em.invokeOnCancellation(FrameCallbackRemover(b1, m))
            } else {
                // Otherwise each call posts its own callback and removes it on cancellation.
                choreographer.postFrameCallback(m)
                em.invokeOnCancellation { choreographer.removeFrameCallback(m) }
            }
        }
    }
}
