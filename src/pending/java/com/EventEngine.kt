/*
 * Decides from stored markers whether a campaign may be shown and records when it is shown.
 * Markers are read and written through the campaign store under keys built from the campaign id,
 * and each call waits for the first value of the returned flow.
 */
package com

import java.util.Calendar

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope

class EventEngine(val store: SessionHolder, val remoteSource: FeedbackConfig, val campaignApi: CampaignStore, val occurrenceChecker: RequestHandler2, val dispatcher: CoroutineScope) {

    suspend fun markOccurrence(campaign: CampaignDefaults) {
        "${campaign.campaignId}CampaignShown:".let {
            campaignApi.mark(it).first()
        }
        // Throws if no module has the OCCURRENCE type, or if the first such module is not an
        // OccurrenceEventModule.
        campaign.modules.filter { it.type == EventType2.OCCURRENCE }.first().let {
            val occurrence = it as OccurrenceEventModule
            "Occurrence:${campaign.campaignId}${occurrence.target}".let { key ->
                campaignApi.mark(key).first()
            }
        }
    }

    companion object {

        @JvmStatic
        suspend fun shouldShowNext(engine: EventEngine, result: Result?, campaign: CampaignDefaults) {
            // Only NEXT_TRUE passes the campaign on to the occurrence checker; null or any other
            // result does nothing.
            if (result != null) {
                if (result == Result.NEXT_TRUE) {
                    engine.occurrenceChecker.processRequest(campaign)
                }
            }
        }

        @JvmStatic
        suspend fun isCampaignShownRecently(engine: EventEngine, campaign: CampaignDefaults): Boolean {
            val shown = "${campaign.campaignId}CampaignShown:".let {
                engine.campaignApi.read(it)
            }.first()

            // With no shown marker yet the result is true; once a marker exists, a reset duration
            // of 0 gives false.
            if (shown == null) {
                return true
            }
            if (campaign.resetDuration == 0L) {
                return false
            } else {
                val lastShown = "${campaign.campaignId}CampaignLastShownTime:".let {
                    engine.campaignApi.read(it)
                }.first() as String?
                val lastShownCampaignTime = lastShown?.toLong() ?: 0L

                // Times are in seconds, and a missing last shown time counts as 0. For example,
                // with resetDuration 3600 and a last time 1000 seconds ago the result is false; at
                // 3600 seconds or more it calls markOccurrence and returns true.
                val currentTime = Calendar.getInstance().timeInMillis / 1000
                return if (currentTime - lastShownCampaignTime >= campaign.resetDuration) {
                    engine.markOccurrence(campaign)
                    true
                } else false
            }
        }
    }

}
