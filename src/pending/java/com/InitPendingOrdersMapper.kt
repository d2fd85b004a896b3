package com

class InitPendingOrdersMapper<T> (
    val upstream: FlowCollector<MvuMessage>
    ) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val entries = MvuMessage.Entries(
            entries = value as List<String>
        )
        upstream.emit(entries)
    }
}
