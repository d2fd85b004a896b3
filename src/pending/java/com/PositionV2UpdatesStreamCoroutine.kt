/*
 * Starts a Sentry "positionList" transaction in a shared holder and launches, in the owner's
 * scope, a one-minute timeout whose Job is stored in a second holder.
 */
package com

import io.sentry.ITransaction
import io.sentry.Sentry
import io.sentry.SpanStatus
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PositionV2UpdatesStreamCoroutine(
    private val positionListRef: MutableHolder<ITransaction?>,
    private val jobRef: MutableHolder<Job?>,
    private val owner: TradingApi,
) {
    class PositionListTimeoutCoroutine(
        private val positionListRef: MutableHolder<ITransaction?>,
    ) {
        suspend fun run() {
            delay(1.minutes)
            // Reads the holder only after the minute, finishing whatever transaction it then holds
            // with DEADLINE_EXCEEDED; null does nothing.
            positionListRef.value?.finish(SpanStatus.DEADLINE_EXCEEDED)
        }
    }

    suspend fun run() {
        positionListRef.value =
            Sentry.startTransaction("positionList", "app.transaction")
        jobRef.value = owner.scope.launch {
            PositionListTimeoutCoroutine(positionListRef).run()
        }
    }
}
