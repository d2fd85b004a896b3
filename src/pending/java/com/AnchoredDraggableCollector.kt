/*
 * Restarts the block for each emitted value: it cancels and awaits the job kept in the shared Ref,
 * then launches and stores a new one.
 */
package com

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AnchoredDraggableCollector<T>(
    val holder: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val block: suspend (Any?) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val oldJob = holder.element
        if (oldJob != null) {
            oldJob.cancel(dc())
            // Joining first ensures the old block has finished before the next one starts.
            oldJob.join()
        }
        holder.element = scope.launch(block = AnchoredDraggableCollectLambda(block, value, scope))
    }
}
