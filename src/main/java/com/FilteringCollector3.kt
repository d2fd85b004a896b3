/*
 * Wraps a flow collector and passes on only values equal to Boolean true.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector3<in T>(private val delegate: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) {
            delegate.emit(value)
        }
    }
}
