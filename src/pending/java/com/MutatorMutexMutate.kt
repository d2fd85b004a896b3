/*
 * Runs a block under a mutex after claiming a priority slot. A new mutator replaces the current
 * one unless that one has higher priority, and it cancels the replaced one's job. It then waits
 * for the lock, so the two never run the block at once.
 */
package com

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class MutatorMutexMutate(
    val priority: ScrollPriority,
    val mutatorMutex: MutatorMutex,
    val block: suspend () -> Any?
) {
    suspend fun invoke(scope: CoroutineScope): Any? {
        val currentJob = scope.coroutineContext[Job]
        val mutator = MutatorMutex.Mutator(priority, currentJob)
        val atomicReference = mutatorMutex.mutatorHandle
        while (true) {
            val mutator2 = atomicReference.get()
            // Equal priority does not throw, so a newcomer preempts a running mutator of the same
            // priority.
            if (mutator2 != null && mutator.priority.compareTo(mutator2.priority) < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (atomicReference.compareAndSet(mutator2, mutator)) {
                mutator2?.job?.cancel(null)
                break
            }
        }
        mutatorMutex.mutex.lock()
        try {
            try {
                val invoke = block.invoke()
                return invoke
            } finally {
                // Clear the slot only while it still holds this mutator
                while (!atomicReference.compareAndSet(mutator, null) && atomicReference.get() == mutator) {

                }
            }
        } finally {
            mutatorMutex.mutex.unlock()
        }
    }
}
