package com

import kotlinx.coroutines.flow.FlowCollector

class DefaultEventGetAllCollector {

    // Emits an empty list when loading the default events fails.
    suspend operator fun invoke(collector: FlowCollector<List<Nothing?>>, throwable: Throwable?) {
        // The throwable is ignored; collectors always get an empty list.
        collector.emit(emptyList())
    }
}
