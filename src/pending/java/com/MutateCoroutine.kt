package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

/**
 * Runs [block] as the current mutator of [mutatorMutex], cancelling a running mutator of lower priority.
 */
internal class MutateCoroutine(
    private val priority: MutatePriority,
    private val mutatorMutex: MutatorMutex,
    private val block: suspend () -> Any?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Holding the Job lets a later mutator of higher priority cancel this one.
        val mutator = MutatorMutex.Mutator(priority, scope.coroutineContext[Job])
        // Runs before the lock is taken, so a lower-priority holder is cancelled and the lock
        // comes free sooner.
        mutatorMutex.tryMutateOrCancel(mutator)
        return mutatorMutex.mutex.withLock {
            try {
                block()
            } finally {
                // Only clear the current mutator if no other one has taken over.
                mutatorMutex.currentMutator.compareAndSet(mutator, null)
            }
        }
    }
}
