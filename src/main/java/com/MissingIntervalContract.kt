/*
 * Watches for symbols whose quotes have not arrived. Each symbol asked for gets a delayed check, a
 * quote arriving cancels that check, and a check that fires reports a QuoteMissedError to Sentry.
 * retainSymbols is the main entry: requestMissing feeds it the requested list, and markLoaded
 * feeds remove. NoOpTracker ignores every call. pendingChecks and lastMissedAt are shared between
 * callers and the launched checks, so both are concurrent maps.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import io.sentry.Sentry
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

interface MissingIntervalContract {
    fun remove(symbol: String)
    fun retainSymbols(symbols: Set<InstrumentSymbol>)
    fun clear()

    /** The quotes stream's names: the symbols asked for that have no quote yet, and a symbol whose quote came. */
    fun requestMissing(symbols: List<InstrumentSymbol>) = retainSymbols(symbols.toSet())

    fun markLoaded(symbol: InstrumentSymbol) = remove(symbol.value)

    object NoOpTracker : MissingIntervalContract {
        override fun remove(symbol: String) = Unit
        override fun retainSymbols(symbols: Set<InstrumentSymbol>) = Unit
        override fun clear() = Unit
    }

    class QuoteMissingTracker(
        private val thresholdMinutes: Long,
        private val delaySeconds: Long
    ) : MissingIntervalContract {
        private val job = Job()
        private val scope = CoroutineScope(job + Dispatchers.IO)

        /**
         * Holds one check job per symbol still waiting for a quote; whether a symbol is still here
         * is what its check tests when the delay ends.
         */
        private val pendingChecks = ConcurrentHashMap<InstrumentSymbol, Job>()

        /**
         * Holds the time of each symbol's last report; no new check is scheduled until
         * thresholdMinutes have passed since it.
         */
        private val lastMissedAt = ConcurrentHashMap<InstrumentSymbol, Long>()

        override fun remove(symbol: String) {
            if (pendingChecks.isEmpty()) {
                return
            }
            pendingChecks[InstrumentSymbol(symbol)].cancelIfActive()
            pendingChecks.remove(InstrumentSymbol(symbol))
        }
        override fun retainSymbols(symbols: Set<InstrumentSymbol>) {
            pendingChecks.keys.filterNot { InstrumentSymbol(it.value) in symbols }
                .forEach {
                    pendingChecks[InstrumentSymbol(it.value)].cancelIfActive()
                    pendingChecks.remove(InstrumentSymbol(it.value))
                }

            val thresholdMillis = TimeUnit.MINUTES.toMillis(thresholdMinutes)
            symbols
                .filterNot { InstrumentSymbol(it.value) in pendingChecks.keys }
                .forEach { instrumentSymbol ->

                    val symbol = instrumentSymbol.value
                    val now = System.currentTimeMillis()
                    val last = lastMissedAt[InstrumentSymbol(symbol)] ?: 0L
                    // Example: thresholdMinutes 5 gives 300000 ms, so a symbol reported 200000 ms
                    // ago is skipped. A symbol never reported reads 0 here and is scheduled.
                    if (now - last <= thresholdMillis) return@forEach
                    val job = scope.launch {
                        delay(TimeUnit.SECONDS.toMillis(delaySeconds))
                        if (InstrumentSymbol(symbol) in pendingChecks.keys) {
                            Sentry.getCurrentHub().captureException(Exception("QuoteMissedError")) { sentryScope ->
                                sentryScope.setExtra("Symbols", symbol)
                                // Time is read before the update below, so it holds the previous
                                // report time, or null on the first report.
                                sentryScope.setExtra("Time", lastMissedAt[InstrumentSymbol(symbol)].toString())
                            }
                            lastMissedAt[InstrumentSymbol(symbol)] = System.currentTimeMillis()
                            pendingChecks.remove(InstrumentSymbol(symbol))
                        }
                    }
                    pendingChecks[InstrumentSymbol(symbol)] = job
                }
        }

        override fun clear() {
            // Only the launched checks are cancelled, not job itself, so the scope can still
            // launch checks after clear.
            job.cancelChildren()
            lastMissedAt.clear()
            pendingChecks.clear()
        }
    }
}
