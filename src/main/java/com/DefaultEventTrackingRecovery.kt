package com

import kotlinx.coroutines.flow.FlowCollector

// emits null in place of the tracking value that failed to load
private suspend fun <T> FlowCollector<T?>.defaultEventTrackingRecovery(e: Throwable) {
    // The throwable is neither rethrown nor logged; collectors see only the null.
    emit(null)
}
