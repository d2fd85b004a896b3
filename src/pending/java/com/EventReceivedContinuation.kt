/*
 * Records a custom event, then walks every campaign's modules to decide what shouldShowNext
 * receives. Each module type maps to a rule object that the module evaluates. An unknown type
 * resets the result to null, and FAST_FAIL ends that campaign's loop. App-launch events make the
 * occurrence checker handle its response before the pass and close after it.
 */
package com

import com.usabilla.sdk.ubform.UsabillaInternal

// A missing or mistyped "systemEvent" attribute fails the cast.
private inline fun AttributeStore.systemEvent(): SystemEvent {
    val attributes = attributes
    return if (attributes.containsKey("systemEvent") && attributes["systemEvent"] is SystemEvent) {
        attributes["systemEvent"] as SystemEvent
    } else {
        Any() as SystemEvent
    }
}

private suspend fun CampaignShownChecker.onSystemEventReceived(customEvent: AttributeStore) {
    if (customEvent.systemEvent() == SystemEvent.APP_LAUNCH) occurrenceChecker.handleResponse()
    this.campaignApi.recordEvent(customEvent).awaitFirst()
    val allCampaigns = this.campaignApi.getAll().awaitFirst()
    allCampaigns.forEach { campaign ->
        var campaignViewResult: Result? = null
        for (module in campaign.modules) {
            val type = module.type
            val campaignId = campaign.campaignId
            val indexedFunction = when (type) {
                ModuleType.PRODUCT_INFO -> AppInfoRule(remoteSource.appInfo)
                ModuleType.ASYNC -> DelegatingSelector()
                ModuleType.CUSTOM_EVENT -> DelegatingFilter(customEvent, remoteSource.deviceInfo)
                ModuleType.TRACKING_ID -> TrackingIdRule(campaignId, remoteSource.deviceInfo, remoteSource.scope)
                ModuleType.NPS -> DelegatingRule()
                ModuleType.OPPORTUNITY -> OpportunityRule(campaignId, remoteSource.deviceInfo, remoteSource.scope)
                ModuleType.MODE -> ConfigDelegate(campaignId, remoteSource.deviceInfo, remoteSource.scope)
                ModuleType.ANIMATION -> DefaultAnimationFilter()
                ModuleType.OCCURRENCE -> ScopedBinding(remoteSource.deviceInfo, remoteSource.scope)
                ModuleType.LANGUAGE -> LanguageRule(UsabillaInternal.a.a(UsabillaInternal.p))
                else -> null
            }
            if (indexedFunction == null) {
                campaignViewResult = null
                continue
            }
            // If isCampaignShownRecently is false, the module is not evaluated, and FAST_FAIL
            // stops the remaining modules of this campaign.
            campaignViewResult = if (isCampaignShownRecently(campaign)) {
                module.evaluate(indexedFunction)
            } else {
                Result.FAST_FAIL
            }
            if (campaignViewResult == Result.FAST_FAIL) break
        }
        // Gets the last result reached, which is null when the campaign has no modules or its
        // final module had an unmapped type.
        shouldShowNext(campaignViewResult, campaign)
    }
    if (customEvent.systemEvent() == SystemEvent.APP_LAUNCH) occurrenceChecker.close()
}
