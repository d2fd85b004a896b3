/*
 * Runs an auth request so that only the latest one stays live. Under the interactor's mutex it
 * cancels a previous job that is still running, starts the new block and publishes it through the
 * consumer.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock

class AuthDeferredCancellation(
    private val interactor: AuthInteractor,
    private val deferredSupplier: () -> Job?,
    private val consumer: (Deferred<FetchResult<Unit>>) -> Unit,
    private val block: suspend () -> FetchResult<Unit>
) {

    // The lock only guards replacing the deferred; the new one is awaited after the lock is released.
    suspend fun CoroutineScope.withPreviousDeferredCancellation(): FetchResult<Unit> {
        val deferred = interactor.mutex.withLock {
            val awaitable = deferredSupplier()
            if (isRunning(awaitable)) {
                cancelIfActive(awaitable)
            }
            // Publishing inside the lock means no other caller of this mutex can run between
            // starting the block and the consumer receiving it.
            val asyncDeferred = async { block() }
            consumer(asyncDeferred)
            asyncDeferred
        }
        return interactor.runSafely(deferred)
    }
}
