/*
 * Starts a Sentry transaction for the order list and stores it, with a one-minute timer job, in
 * the given holders. Anything holding the same holders can clear the transaction or cancel the job
 * before the timer fires.
 */
package com

import io.sentry.Sentry
import io.sentry.SpanStatus
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PendingOrdersStreamCoroutine(
    private val transactionRef: ErrorHolder<EventLogger>,
    private val jobRef: ErrorHolder<Cancellable>,
    private val repo: TradingApi
) {

    fun start() {
        val transaction = Sentry.startTransaction("orderList", "app.transaction")
        // Stored before the job starts, so the timer can see it.
        transactionRef.value = transaction
        jobRef.value = repo.scope.launch {
            delay(1.minutes)

            // Closes the transaction if it is still set after one minute
            transactionRef.value?.finishWithStatus(SpanStatus.DEADLINE_EXCEEDED)
        }
    }
}
