/*
 * Maps each received config list into campaign models for the downstream collector.
 */
package com

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class CampaignMapCollector(
    private val downstream: FlowCollector<List<CampaignModel>>,
    private val campaignMapper: TradingViewRepo
) : FlowCollector<List<ExamplePayload.CampaignRequestConfig>> {

    override suspend fun emit(value: List<ExamplePayload.CampaignRequestConfig>) {
        // Takes only the first value of the built flow; a null result goes downstream as an empty
        // list.
        val result: List<CampaignModel>? =
            campaignMapper.buildRequest(value).first()

        downstream.emit(result.orEmpty())
    }
}
