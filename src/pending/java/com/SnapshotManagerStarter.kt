/*
 * Consumes the host channel until it closes. For each signal it clears applyScheduled and flushes
 * the pending apply notifications, and it always cancels the channel when it stops.
 */
package com

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class SnapshotManagerStarter(private val host: SignalChannel) {
    suspend fun ensureStarted(scope: CoroutineScope) {
        var failure: Throwable? = null
        try {
            for (signal in host) {
                SnapshotManagerFlags.applyScheduled.set(false)
                MapMutationSnapshot.flushApplyNotifications()
            }
        } catch (cause: Throwable) {
            // The failure is recorded before it is rethrown, so the finally block can attach it as
            // the cause when it cancels the channel.
            failure = cause
            throw cause
        } finally {
            // The consumed channel is cancelled, with the consumer's failure as cause if there was one
            host.cancel(
                failure?.let {
                    (it as? CancellationException)
                        ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(it) }
                },
            )
        }
    }
}
