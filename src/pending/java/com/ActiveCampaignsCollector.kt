/*
 * Loads the campaigns for the manager's current campaign id and emits them to the collector,
 * keeping only those whose status is "active".
 */
package com

import kotlinx.coroutines.flow.FlowCollector

/**
 * Gets the currently active campaigns.
 */
class ActiveCampaignsCollector(
    private val campaignManager: CampaignManager
) {

    suspend fun collect(collector: FlowCollector<List<CampaignModel>>) {
        val campaignIntId = campaignManager.campaignId
        // A null campaignId or a null load result falls back to an empty list, so the collector
        // still gets exactly one emission.
        val allCampaigns = campaignIntId
            ?.let { campaignManager.campaignService.loadCampaigns(it) }
            ?.awaitList() ?: emptyList()
        collector.emit(
            // Only active campaigns are used.
            allCampaigns.filter {
                it.campaignStatus == "active"
            }
        )
    }

}
