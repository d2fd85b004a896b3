/*
 * Cold flow that, on each collection, wraps the collector so every upstream list is mapped through
 * campaignMapper before reaching it.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CampaignFlowCollector(
    private val upstream: OnErrorFlow,
    private val campaignMapper: TradingViewRepo
) : Flow<List<CampaignModel>> {

    override suspend fun collect(
        collector: FlowCollector<List<CampaignModel>>
    ) {
        upstream.collect(CampaignMapCollector(collector, campaignMapper))
    }
}
