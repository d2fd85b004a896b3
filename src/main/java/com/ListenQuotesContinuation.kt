/*
 * Streams quotes for a list of symbols. Each symbol's stored quote is emitted first, symbols with
 * no stored quote are requested, and then live updates from one worker shared per cache key are
 * forwarded through QuoteCollector. Each call registers its symbols under a fresh UUID, so the
 * active symbol set is the union over all running listeners. The finally block removes that entry
 * and recomputes the set when collection ends, fails or is cancelled.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

public object ListenQuotesContinuation {
    /** The quotes of [symbols]: the cached ones first, then the live ones (QuotesStore.subscribeAll). */
    @JvmStatic
    public fun quotes(symbols: List<InstrumentSymbol>, manager: QuotesStore): Flow<Quote> = flow { listenQuotes(symbols, manager) }

    public suspend fun FlowCollector<Quote>.listenQuotes(symbols: List<InstrumentSymbol>, manager: QuotesStore) {
        symbols.forEach {
            emit(manager.getQuote(it.value))
        }
        // Only symbols with no entry in quotesBySymbol are requested, and the filtered list is
        // copied before it is handed over.
        val missSymbols = symbols.filter {
            InstrumentSymbol(it.value) !in manager.quotesBySymbol.keys
        }
        manager.symbolCache.requestMissing(missSymbols.toList())
        val requestId = UUID.randomUUID()
        try {
            // The entry is registered before the active set is recomputed so that this request's
            // symbols count, and the same requestId removes it in finally.
            manager.symbolsByRequest[requestId] = symbols
            val uniqueSymbols = manager.symbolsByRequest.values.flatten()
            manager.activeSymbols.value = uniqueSymbols
            val key = manager.quotesCacheKey
            val factory = { manager.quotesUpdates() }
            // One shared worker per key; a concurrent insert wins over ours
            val source = synchronized(manager) {
                val workers = manager.workers
                var worker = workers.get(key)
                if (worker == null) {
                    worker = manager.NormalWorker(key, manager, factory)
                    val existing = workers.putIfAbsent(key, worker)
                    if (existing != null) {
                        worker = existing
                    }
                }
                worker.source
            }
            // The unchecked cast assumes the shared worker emits Quote values. collect suspends
            // for the whole subscription, so the cleanup in finally runs only when collection
            // ends, fails or is cancelled.
            @Suppress("UNCHECKED_CAST") (source.updates as Flow<Quote>).collect(QuoteCollector(manager, this))
        } finally {
            manager.symbolsByRequest.remove(requestId)
            val uniqueSymbols = manager.symbolsByRequest.values.flatten()
            manager.activeSymbols.value = uniqueSymbols
        }
    }
}
