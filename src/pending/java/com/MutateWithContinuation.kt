/*
 * Records the caller's job and priority as the current mutator request, then runs the block while
 * holding the mutex and clears that request when the block ends.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

/**
 * 현재 작업을 등록하고 뮤텍스를 잠근 상태에서 블록을 실행하는 메서드입니다.
 */
internal suspend fun MutatorMutex.mutateWithContinuation(
   context: CoroutineScope,
   priority: MutatePriority,
   receiver: Any?,
   block: suspend Any?.() -> Any?,
): Any? {
   val innerScope = context
   val currentRequest = MutatorMutex.MutatorState(priority, innerScope.coroutineContext[Job])
   tryMutateOrCancel(currentRequest)
   return mutex.withLock {
      try {
         receiver.block()
      } finally {
         // compareAndSet clears the state only if it still holds this request, so a newer
         // registration is left in place.
         mutatorState.compareAndSet(currentRequest, null)
      }
   }
}
