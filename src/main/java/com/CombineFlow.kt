/*
 * Adapts combine to transforms that take exactly three values.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

// Custom combine flow operator corresponding to kotlinx.coroutines.flow.combine
class CombineFlow(
    val flows: Array<Flow<Any?>>,
    val transform: suspend (Any?, Any?, Any?) -> Any?
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Needs at least three flows, ignores any beyond the third, and emits nothing until every
        // flow has emitted once.
        combine(*flows) { latest ->
            transform(latest[0], latest[1], latest[2])
        }.collect(collector)
    }
}
