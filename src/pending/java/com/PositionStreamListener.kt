package com

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes

/**
 * Starts the position list transaction and finishes it as timed out after one minute.
 */
class PositionStreamListener(
    private val transactionRef: MutableHolder<SentryScope>,
    private val jobRef: MutableHolder<Job>,
    private val repo: TradingStreamRepo,
) {
    fun listen() {
        transactionRef.value =
            io.sentry.Sentry.startTransaction("positionList", "app.transaction")

        // The launched job is kept in jobRef so it can be cancelled before the minute passes; once
        // cancelled, the transaction is not finished as timed out here.
        jobRef.value = repo.scope.launch {
            delay(1.minutes)
            // Safe call means nothing is finished if transactionRef was cleared in the meantime.
            transactionRef.value?.finish(io.sentry.SpanStatus.DEADLINE_EXCEEDED)
        }
    }
}
