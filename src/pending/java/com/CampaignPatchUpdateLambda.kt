/*
 * Returns a coroutine body that observes the campaign post for the given patch body and collects
 * all its emissions.
 */
package com

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

fun updateCampaignStatus(
    campaignManager: CampaignSubmissionManager,
    patchBody: JSONObject,
): suspend CoroutineScope.() -> Unit = {
    val observeCampaignPost = campaignManager.observeCampaignPost(patchBody)
    ComposeUtils.collectAll(observeCampaignPost)
}
