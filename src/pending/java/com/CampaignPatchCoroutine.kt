/*
 * Passes the flow from observeCampaignPost for the given JSON patch to FlowCollectors.collectFlow
 * inside the suspending call.
 */
package com

import org.json.JSONObject

internal class CampaignPatchCoroutine(
    private val campaignManager: CampaignSubmissionManager,
    private val patchJson: JSONObject
) {
    suspend fun invokeSuspend() {
        FlowCollectors.collectFlow(
            campaignManager.observeCampaignPost(patchJson)
        )
    }
}
