/*
 * Guards one-time work with a Mutex and a deferred marking completion.
 */
package com

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class ExclusiveRunner {
    val mutex = Mutex()
    val completion = CompletableDeferred<Unit>()

    // Runs execute() at most once, also when called concurrently.
    suspend fun runOnce() {
        // Unlocked fast path; the recheck under the lock stops queued callers, and a throwing
        // execute leaves completion open for retry.
        if (completion.isCompleted) {
            return
        }
        mutex.withLock {
            if (!completion.isCompleted) {
                execute()
                completion.complete(Unit)
            }
        }
    }

    abstract suspend fun execute()
}
