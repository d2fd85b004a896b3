/*
 * When invoked, broadcasts the CAMPAIGN_BEFORE_SHOW event through the Usabilla SDK object without
 * reading the scope it is given.
 */
package com

import com.usabilla.sdk.ubform.Usabilla
import kotlinx.coroutines.CoroutineScope

class BannerBeforeCampaignShowBroadcaster : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        val usabilla = Usabilla
        usabilla.broadcastBeforeShowCampaign(
            CampaignEvent.CAMPAIGN_BEFORE_SHOW
        )
    }
}
