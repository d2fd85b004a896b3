/*
 * Shows campaign forms for stored events and records each showing. `prepareFormModel` loads the
 * form for a campaign id, sets its banner position and hands it to `usabilla` on the main
 * dispatcher. `processRequest` runs that work on IO and waits for it. `handleResponse` refetches
 * campaigns only when the stored last-update time is old enough. `onEventDisplay` starts a
 * background job that, for each stored event whose campaign is among the fetched ones, shows the
 * form and then writes a shown flag, a shown count and a shown time to `settings`.
 */
package com

import com.usabilla.sdk.ubform.UsabillaInternal
import com.usabilla.sdk.ubform.sdk.form.model.FormModel
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefaultEventDispatcher(
    val campaignStore: CampaignStore,
    val eventRepository: EventRepository,
    val scope: CoroutineScope,
    val settings: EventSettings,
) : RequestHandler {
    val usabilla: UsabillaInternal = UsabillaInternal.a.a(UsabillaInternal.p)

    private suspend fun prepareFormModel(defaultEventModel: DefaultEventModel): Boolean {
        var shown = false
        // `runCatching` absorbs any exception from `getForm` or `first()`, including an empty
        // flow, and the method then returns false so nothing is shown.
        val form: FormModel = runCatching { campaignStore.getForm(defaultEventModel.campaignFormId).first() }.getOrNull()
            ?: return false
        val preparedForm = form.copy(
            bannerPosition = if (defaultEventModel.bannerPosition == "top") BannerPosition.TOP else BannerPosition.BOTTOM,
            showCloseButton = usabilla.d,
        )
        // `shown` is set only after the hand-off returns, so an exception thrown inside it
        // propagates instead of producing false.
        withContext(Dispatchers.Main) {
            usabilla.k(this@DefaultEventDispatcher, preparedForm)
            shown = true
        }
        return shown
    }

    override suspend fun processRequest(eventModel: DefaultEventModel) {
        // `await()` suspends the caller until the work on IO finishes, and the Boolean result is
        // dropped.
        scope.async(Dispatchers.IO) { prepareFormModel(eventModel) }.await()
    }

    override suspend fun handleResponse() {
        val lastUpdate = settings.lastCampaignsUpdate().first()
        // Campaigns are refreshed at most once every 12 hours
        if (System.currentTimeMillis() - lastUpdate <= 43200000L) {
            return
        }
        // Only the first emission is awaited, and the fetched list is not used here.
        eventRepository.fetchCampaigns().first()
    }

    override fun onEventDisplay() {
        scope.launch(Dispatchers.IO) {
            val events = settings.getDefaultEvents().first()
            if (events.isEmpty()) {
                return@launch
            }
            val campaigns = eventRepository.fetchCampaigns().first()
            for (event in settings.getEventsFor(events).first()) {
                val matching = campaigns.filter { it.id == event.campaignId }
                // `&&` means the form is prepared only for a matching campaign, and the
                // bookkeeping below runs only when preparation returns true.
                if (matching.isNotEmpty() && prepareFormModel(event)) {
                    settings.put(true, event.campaignId + "CampaignShown:", true).first()
                    settings.updateShownCount().first()
                    settings.put(
                        (Calendar.getInstance().timeInMillis / 1000).toString(),
                        event.campaignId + "CampaignLastShownTime:",
                        true,
                    ).first()
                }
            }
        }
    }
}
