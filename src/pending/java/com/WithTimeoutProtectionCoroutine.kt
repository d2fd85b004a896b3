/*
 * Lets only one protected run per owner be active: the block runs, and the job then stays active
 * for another 200 ms. Callers arriving meanwhile wait on that same job, and the owner's mutex
 * guards reading and replacing it.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

class WithTimeoutProtectionCoroutine(
    private val owner: AuthInteractor,
    private val parentContext: CoroutineContext,
    private val initialBlock: suspend () -> Unit
) {

    suspend fun run(scope: CoroutineScope) {
        val timeoutMillis = 200L
        val job = owner.mutex.withLock {
            // Only start a new protected run when the previous one has finished
            if (owner.activeJob?.isActive != true) {
                owner.activeJob = scope.launch(parentContext) {
                    initialBlock()
                    delay(timeoutMillis)
                }
            }
            owner.activeJob
        }
        // Joining happens after the lock is released, so other callers can reach the check while
        // this one waits.
        job?.join()
    }
}
