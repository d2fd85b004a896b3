package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

public object ListenQuotesContinuation {
    public suspend fun FlowCollector<Quote>.listenQuotes(symbols: List<InstrumentSymbol>, manager: QuotesStore) {
        // Current cached quotes go out first, before any live updates arrive.
        symbols.forEach {
            emit(manager.getQuote(it.value))
        }
        // Symbols with no quote stored are asked for separately.
        val missSymbols = symbols.filter {
            InstrumentSymbol(it.value) !in manager.quotesBySymbol
        }
        manager.symbolCache.requestMissing(missSymbols.toList())
        val requestId = UUID.randomUUID()
        try {
            // Each call registers its symbols under its own random id, and the active set is the
            // union over all calls.
            manager.symbolsByRequest[requestId] = symbols
            val uniqueSymbols = CollectionUtils.flatten(manager.symbolsByRequest.values).toList()
            manager.activeSymbols.setValue(uniqueSymbols)
            val key = manager.quotesCacheKey
            val factory = IndexedFactory(5, manager)
            // One shared worker per key; a concurrent insert wins over ours
            val source = synchronized(manager) {
                val workers = manager.workers
                var worker = workers.get(key)
                if (worker == null) {
                    worker = manager.Worker(key, manager, factory)
                    val existing = workers.putIfAbsent(key, worker)
                    if (existing != null) {
                        worker = existing
                    }
                }
                worker.source
            }
            // Collection suspends until cancelled or failed; the finally block then removes this
            // call's symbols and recomputes the active set.
            FlowSources.asFlow(source.updates).collect(QuoteCollector(manager, this))
        } finally {
            manager.symbolsByRequest.remove(requestId)
            val uniqueSymbols = CollectionUtils.flatten(manager.symbolsByRequest.values).toList()
            manager.activeSymbols.setValue(uniqueSymbols)
        }
    }
}
