/*
 * Collecting this flow collects the source, turning every Int it emits into a campaign list read
 * from the store.
 */
package com

class CampaignsFlow(@JvmField val source: CampaignSource, @JvmField val store: TradingViewRepo) : Flow<List<CampaignModel>> {

    override suspend fun collect(collector: FlowCollector<List<CampaignModel>>) {
        source.collect(CampaignsFlowCollector(collector, store))
    }

}
