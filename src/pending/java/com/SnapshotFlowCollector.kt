/*
 * Turns a block that reads snapshot state into a flow: it runs the block in a nested snapshot that
 * records every object read, emits the result, then waits for applied change sets. When a change
 * set touches a recorded object, it reruns the block and emits only if the value differs. The
 * apply observer is registered before the first run, so changes made meanwhile are queued, and it
 * is disposed when collection ends.
 */
package com

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

class SnapshotFlowCollector(private val block: () -> Any?) {

    suspend fun FlowCollector<Any?>.collectSnapshots() {
        val readSet = ObjectSet<Any>()
        val readObserver: (Any) -> Unit = { readSet.add(it) }
        val updateTrigger = Channel<Set<Any>>(Channel.UNLIMITED)
        val handle = StateSnapshot.registerApplyObserver { changedSet, _ ->
            updateTrigger.trySend(changedSet)
        }
        try {
            val snapshot = MapStateUtils.currentSnapshot().takeNestedSnapshot(readObserver)
            var emittedValue = try {
                val previous = snapshot.makeCurrent()
                try {
                    block()
                } finally {
                    StateSnapshot.restoreCurrent(previous)
                }
            } finally {
                snapshot.dispose()
            }
            emit(emittedValue)
            while (true) {
                var found = false
                // Suspends until at least one change set arrives; the unlimited channel lets
                // trySend in the observer queue every set.
                var changedSet = updateTrigger.receive()
                // Drain pending change sets before re-reading the block
                while (true) {
                    found = found || readSet.any { it in changedSet }
                    changedSet = updateTrigger.tryReceive().getOrNull() ?: break
                }
                if (found) {
                    // Reads are recorded afresh so objects the block no longer reads stop
                    // triggering reruns.
                    readSet.clear()
                    val nestedSnapshot = MapStateUtils.currentSnapshot().takeNestedSnapshot(readObserver)
                    val newValue = try {
                        val previous = nestedSnapshot.makeCurrent()
                        try {
                            block()
                        } finally {
                            StateSnapshot.restoreCurrent(previous)
                        }
                    } finally {
                        nestedSnapshot.dispose()
                    }
                    if (newValue != emittedValue) {
                        emittedValue = newValue
                        emit(emittedValue)
                    }
                }
            }
        } finally {
            handle.dispose()
        }
    }
}
