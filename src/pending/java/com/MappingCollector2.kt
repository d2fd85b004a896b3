/*
 * Casts each emitted value to String and forwards it downstream wrapped in Result2.TimerUpdated.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector2<T>(val upstream: FlowCollector<Result2>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val s = value as String
        upstream.emit(Result2.TimerUpdated(s))
    }
}
