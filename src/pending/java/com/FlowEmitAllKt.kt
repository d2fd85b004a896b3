/*
 * Re-emits every channel element into the collector until the channel closes. When consume is
 * true, the channel is cancelled afterwards. On failure it is cancelled with a
 * CancellationException whose cause is the original error, and that error is rethrown.
 */
package com

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> emitAll(flow: FlowCollector<T>, channel: ReceiveChannel<T>, consume: Boolean) {
  FlowCollectorChecks.ensureActive(flow)
  try { for (t in channel) { flow.emit(t) } }
  catch (closeCause: Throwable) {
    if (consume) {
      val cause: CancellationException?
      if (closeCause is CancellationException) cause = closeCause
      else {
        // A failure that is not itself a cancellation is wrapped, so the channel is still
        // cancelled with a CancellationException.
        cause = CancellationException("Channel was consumed, consumer had failed")
        cause.initCause(closeCause)
      }
      channel.cancel(cause)
    }
    throw closeCause
  }
  if (consume) channel.cancel()
}
