/*
 * Builds flows for observing a symbol and for campaign targeting and defaults. Each flow is
 * assembled from stage objects that receive this repository.
 */
package com

import kotlinx.coroutines.flow.Flow

class TradingViewRepo(
    val client: Client,
    val cache: ItemsDataSource,
    val gateway: Gateway
) {

    /**
     * Merges the client's updates with the store's observation of the symbol and transforms them
     * through the client and instrument mappers. The result then passes through map, filter,
     * update and result stages, with a start action attached.
     */
    fun observeSymbol(s: String): ObserveFlow {
        val instrument = client.store.observe(s)
        val combined = ModuleParser.transform(
            ModuleParser.merge(client.updates, instrument),
            ClientMapper(0, client),
            InstrumentMapper(0, instrument)
        )
        val mapped = ObserveMapStage(combined, this)
        val filtered = ObserveFilterStage(mapped, this, 0)
        val updated = ObserveUpdateStage(filtered, this, 0)
        val result = ObserveResultStage(updated, this)
        val onStart = ObserveStartAction(this, null)
        return ObserveFlow(result, onStart)
    }

    companion object {
        @JvmStatic
        suspend fun buildRequest(
            data: TradingViewRepo,
            v: List<CampaignModel>
        ): Flow<*> {
            val responseFlow = data.client.targetingFlow(v.map { it.campaignId })
            return TargetingOptionsFlow(responseFlow, data, v)
        }

        @JvmStatic
        suspend fun loadActiveItems(
            m: TradingViewRepo,
            u: List<CampaignModel>
        ): Flow<List<CampaignModel>> {
            // Only campaigns with status "active" whose defaults have at least one item are sent.
            // The defaults updates are collected to completion before the original, unfiltered
            // list is returned as the flow's value.
            val defaults = u.filter {
                it.status == "active" && it.campaign?.defaults?.items?.isNotEmpty() == true
            }.mapNotNull { it.campaign?.defaults }
            val updates = m.gateway.updateDefaults(defaults)
            FlowUtils.collectAll(updates)
            return SingleValueFlow(u)
        }
    }
}
