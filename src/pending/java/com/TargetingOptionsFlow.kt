/*
 * Turns each campaign list from the source flow into campaign models, one for each entry of the
 * fixed targetingOptions list whose targetingId matches a campaign id. Collection goes through a
 * nested collector that redoes this matching on every upstream emission and emits the result
 * downstream. Entries with no matching campaign are left out, and the output keeps the order of
 * targetingOptions.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TargetingOptionsFlow(
    private val source: Flow<List<Campaign>>,
    private val targetingMapper: TradingViewRepo,
    private val targetingOptions: List<CampaignModel>
) : Flow<List<CampaignModel>> {
    override suspend fun collect(
        collector: FlowCollector<List<CampaignModel>>
    ) = source.collect(
        TargetingOptionsFlowCollector(
            collector,
            targetingMapper,
            targetingOptions
        )
    )

    class TargetingOptionsFlowCollector(
        private val collector: FlowCollector<List<CampaignModel>>,
        private val targetingMapper: TradingViewRepo,
        private val targetingOptions: List<CampaignModel>
    ) : FlowCollector<List<Campaign>> {
        override suspend fun emit(
            value: List<Campaign>
        ) {
            collector.emit(
                targetingOptions.mapNotNull { data ->
                    value
                        .firstOrNull {
                            // Only the first campaign with a matching id is used; any later
                            // campaign with the same id is ignored.
                            it.id == data.targetingId
                        }
                        ?.let { targeting ->
                            targeting
                                .optionData
                                ?.apply {
                                    // optionData is changed in place, so the upstream campaign
                                    // object itself carries these values; if optionData is null,
                                    // nothing is set but the model is still emitted.
                                    campaignId = data.id
                                    targetingId = data.targetingId
                                    formId = data.formId
                                    position = data.position.value
                                    createdAt = data.createdAt
                                    timestamp = data.timestamp
                                    lastModified = data.lastModified
                                }

                            // copy keeps every other field of data and replaces only targeting, so
                            // the targetingOptions list itself stays unchanged.
                            data.copy(
                                targeting = targeting
                            )
                        }
                }
            )
        }
    }
}
