/*
 * Ignores each emitted Int's value and instead emits FlowHelpers.first applied to all campaigns
 * currently in the store.
 */
package com

class CampaignsFlowCollector(@JvmField val collector: FlowCollector<List<CampaignModel>>, @JvmField val store: TradingViewRepo) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val all = store.campaigns.all
        collector.emit(FlowHelpers.first(all))
    }

}
