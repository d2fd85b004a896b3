/*
 * Reads a per-campaign key from the dispatcher's router and, only when its flow yields null or
 * nothing, writes the campaign data.
 */
package com

import kotlinx.coroutines.flow.firstOrNull

private suspend fun DefaultEventDispatcherDeferred(event: CampaignDefaults, eventDispatcher: EventDispatcher) {
    val eventRouter = eventDispatcher.router
    val key = "${event.campaignId}CampaignShown:"
    val isProcessed = eventRouter.read(key).firstOrNull()
    if (isProcessed == null) {
        eventRouter.write(event.campaignId, event.campaignData).firstOrNull()
    }
}
