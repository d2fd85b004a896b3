package com

import kotlinx.coroutines.flow.FlowCollector

/**
 * The Unit value is ignored, and each signal only triggers the check below.
 */
class DataStoreIncrementCollector<T>(val store: DataStoreImpl<T>):FlowCollector<Unit>{
    override suspend fun emit(value: Unit) {
        // Refreshes the cached data unless the store is already in its final state
        if (store.h.a() !is CT0){
            store.f(true)
        }
    }
}
