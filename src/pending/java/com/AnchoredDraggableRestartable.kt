/*
 * Collects a snapshotFlow of the state provider with a restarting collector, so each changed value
 * cancels the running block and starts it again with that value.
 */
package com

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class AnchoredDraggableRestartable(
    val stateProvider: () -> Any?,
    val block: suspend (Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val previousJob = Ref.ObjectRef<Job?>()
        val collector = AnchoredDraggableCollector<Any?>(previousJob, scope, block)
        snapshotFlow(stateProvider).collect(collector)
    }
}
