/*
 * After a three-second delay, posts ReconnectEvent(0) to the manager's event loop, then passes
 * Unit to h on every worker's channel.
 */
package com

import kotlinx.coroutines.delay

class ForceReconnectCoroutine(
    private val manager: BaseStreamManager
) {

    suspend fun run() {
        delay(3000)
        val synckQueue = manager.eventLoop

        synckQueue.a(ReconnectEvent(0))

        manager.workers.values.forEach {
            it.channel.h(Unit)
        }
    }
}
