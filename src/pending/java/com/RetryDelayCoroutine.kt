/*
 * Waits out a backoff delay before a stream reconnect. run launches a child job that logs, emits
 * DelayingReconnect, sleeps and then sends on retry.retrySignal, while run itself suspends
 * receiving on that same signal and cancels the job once it arrives.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class RetryDelayCoroutine(
    private val retry: BaseStreamManager.Retry<Any>,
    private val attempt: Long,
    private val manager: BaseStreamManager,
    private val collector: FlowCollector<ConnectionState<Any>>) {

    // Waits for the retry signal while the delay job runs, then cancels the job.
    @OptIn(InternalCoroutinesApi::class)
    suspend fun run(scope: CoroutineScope) {
        val job = scope.launch {
            DelayJobCoroutine(retry, attempt, manager, collector).run()
        }
        // invokeImmediately runs the handler at once if the job has already finished by
        // registration, and onCancelling fires it as cancellation begins.
        job.invokeOnCompletion(onCancelling = true, invokeImmediately = true, handler = RetryCompletionHandler(0, manager))
        // A send on retrySignal from any source resumes here, cutting a pending delay short.
        retry.retrySignal.receive()
        job.cancel(null)
    }

    private class DelayJobCoroutine(
        private val retry: BaseStreamManager.Retry<Any>,
        private val attempt: Long,
        private val manager: BaseStreamManager,
        private val collector: FlowCollector<ConnectionState<Any>>) {

        suspend fun run() {
            // Linear for attempts up to five at 1500 ms each, so attempt 3 waits 4500 ms and
            // attempt 5 waits 7500 ms, then capped at 10000 ms.
            val delayMs = if (attempt <= 5L) 1500L * attempt else 10000L
            manager.logger().log(RetryDelayStarted(delayMs, attempt))
            collector.emit(ConnectionState.DelayingReconnect(delayMs, attempt))
            delay(delayMs)
            manager.logger().log(RetryDelayFinished(delayMs))
            retry.retrySignal.send(Unit)
        }

    }

}
