/*
 * Suspends the calling producer until the resumer registered through invokeOnClose resumes it,
 * then runs block on every exit path.
 */
package com

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

object AwaitCloseHelper {

    suspend fun awaitCloseOrRun(
        channel: ChannelScope,
        block: () -> Unit,
    ) {
        // Must be called from the producer's own coroutine
        if (coroutineContext[Cancellable.Key] !== channel) {
            throw IllegalStateException("awaitClose() can only be invoked from the producer context")
        }
        try {
            return suspendCancellableCoroutine<Unit> { continuation ->
                val resumer = ContinuationResumer(1, continuation)
                channel.invokeOnClose(resumer)
            }
        } finally {
            // Sits in finally, so block also runs when the wait is cancelled.
            block()
        }
    }
}
