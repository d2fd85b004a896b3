/*
 * Adapts a flow of form models into EventResult values. The source is collected through a mapper
 * that copies each form with the campaign's banner position and the final flag, and tags the
 * result with the campaign id.
 */
package com

import com.usabilla.sdk.ubform.eventengine.EventResult
import com.usabilla.sdk.ubform.sdk.form.model.FormModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventResultCollector2(
    private val source: OnErrorFlow,
    private val campaign: CampaignModel,
    private val isFinal : Boolean
): Flow<EventResult> {

    override suspend fun collect(collector: FlowCollector<EventResult>) {
        source.collect(EventResultMapper(collector, campaign, isFinal))
    }

    class EventResultMapper<T>(
        private val collector: FlowCollector<EventResult>,
        private val campaign: CampaignModel,
        private val isFinal : Boolean
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Each value is cast to FormModel, so a value of any other type throws
            // ClassCastException; copy leaves the incoming form itself unchanged.
            val eventResult = EventResult(
                formModel = (value as FormModel).copy(
                    campaignPosition = campaign.bannerPosition,
                    event = isFinal),
                campaignID = campaign.campaignId
            )
            collector.emit(eventResult)
        }
    }
}
