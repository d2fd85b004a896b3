/*
 * Adapts a flow of instrument-symbol sets into protobuf SymbolsList messages. Each emitted set's
 * symbol values are copied into a new list message, which is sent downstream in place of the set.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import kotlinx.coroutines.flow.FlowCollector

class InstrumentSymbolsEmitter<T>(val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val setProto = value as Set<InstrumentSymbol>
        val symbolsBuilder = QuotesStreamProto.SymbolsList.getDefaultInstance().toBuilder().apply {
            addAllSymbols(setProto.map { it.value })
        }
        @Suppress("UNCHECKED_CAST")
        downstream.emit(symbolsBuilder.build() as T)
    }
}
