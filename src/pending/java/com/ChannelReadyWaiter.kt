/*
 * Suspends until the session's current channel reports ready. Meanwhile a child job keeps the
 * manager's event stream collected, and that job is cancelled once the wait resumes.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ChannelReadyWaiter(private val manager: SessionProvider) {

    suspend fun CoroutineScope.waitUntilChannelReady() {
        val job = launch {
            // Keeps the event stream collected until the channel is ready.
            val flow = FlowUtils.wrap(manager.events())
            flow.collect()
        }
        suspendCancellableCoroutine<Unit> { cont ->
            val channel: AbstractSessionHandler = manager.channelHolder.connection.value.channel
            ReadyListener(cont, channel).run()
        }
        job.cancel()
    }
}
