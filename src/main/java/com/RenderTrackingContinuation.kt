package com

import io.sentry.ISpan
import io.sentry.SentryNanotimeDate
import io.sentry.SpanStatus
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Cancels the render transaction if it is still running after five seconds.
 */
suspend fun RenderTrackingContinuation(transaction: ISpan, onTimeout: (SentryNanotimeDate) -> Unit) {
    // The hint is created before the delay so the same instance goes to both finish and onTimeout.
    val hint = SentryNanotimeDate()
    delay(5.seconds)
    // A transaction that finished in time is left untouched, and onTimeout is not called.
    if (!transaction.isFinished()) {
        transaction.finish(SpanStatus.CANCELLED, hint)
        onTimeout(hint)
    }
}
