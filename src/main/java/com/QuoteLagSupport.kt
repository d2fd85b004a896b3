package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** What QuoteLagListener's Java tracker needs from Kotlin: its log texts, a quote's symbol, its report loop. */
object QuoteLagSupport {
    @JvmStatic
    fun message(text: String): () -> Any? = { text }

    /** The quote's symbol (an InstrumentSymbol: Java reaches a value class only boxed). */
    @JvmStatic
    fun symbolOf(quote: Quote): Any = quote.symbol

    /** Reports the lag buckets every tracking interval while [scope] lives. */
    @JvmStatic
    fun launchReports(scope: CoroutineScope, tracker: QuoteLagListener.QuoteLagTracker): Job =
        scope.launch { tracker.reportLagPeriodically() }
}
