/*
 * Drains the actor's message channel, handling one received item for each pending count until that
 * counter drops to zero.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class SimpleActorOffer<T>(val block: SimpleActor<T>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        check(block.pending.count.get() > 0)
        while (true) {
            // Throws if the actor's scope was cancelled, checked before waiting on each next
            // message.
            block.scope.coroutineContext.ensureActive()
            val item = block.messages.receive()
            block.handler(item) // process received item
            if (block.pending.count.decrementAndGet() == 0) break
        }
    }

}
