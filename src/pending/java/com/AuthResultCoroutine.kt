/*
 * Lets concurrent callers share one run of resultFunction: under the interactor's mutex it reuses
 * the stored deferred unless it has stopped running, otherwise it starts and stores a new one.
 */
package com

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Perform [resultFunction] with cache override by [isDeferredActiveProvider], [setDeferred] and AuthInteractor mutex synchronisation which prevent concurrency
 */
internal suspend fun AuthInteractor.resultWithThreadSafety(
    isDeferredActiveProvider: () -> Deferred<Result<Unit>>,
    setDeferred: (Deferred<Result<Unit>>) -> Unit,
    resultFunction: suspend () -> Result<Unit>,
): Result<Unit> = coroutineScope {
    val resultDeferred = mutex.withLock {
        var deferred = isDeferredActiveProvider()
        if (!deferred.isRunning()) {
            deferred = async { resultFunction() }
            setDeferred(deferred)
        }
        deferred
    }
    // Runs after the lock is released, so other callers can reach the same deferred meanwhile.
    runSafely(resultDeferred)
}
