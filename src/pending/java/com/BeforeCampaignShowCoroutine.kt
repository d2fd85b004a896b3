// broadcastBeforeShowCampaign is internal to the Usabilla SDK
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.usabilla.sdk.ubform.Usabilla

/**
 * Notifies the SDK's listeners that a campaign is about to be shown.
 */
private class BeforeCampaignShowCoroutine {
    suspend fun run() {
        Usabilla.broadcastBeforeShowCampaign(CampaignEvent.CAMPAIGN_BEFORE_SHOW)
    }
}
