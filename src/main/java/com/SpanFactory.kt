package com

import io.sentry.ISpan
import io.sentry.ITransaction
import io.sentry.NoOpSpan
import io.sentry.Sentry

/**
 * Performance tracing: a span that times one operation inside the transaction that is running
 * (Sentry's current span); with none running, a span that records nothing.
 */
object SpanFactory {
    @JvmStatic
    @JvmOverloads
    fun startSpan(operation: String, description: String? = null): ISpan =
        Sentry.getSpan()?.startChild(operation, description) ?: NoOpSpan.getInstance()

    /** A new transaction (a root span) named [name] for [operation]. */
    @JvmStatic
    fun startTransaction(name: String, operation: String): ITransaction = Sentry.startTransaction(name, operation)
}
