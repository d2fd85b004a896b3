/*
 * Turns purse verification-change events from the session stream into toast texts and updates the
 * stored purse state along the way, so repository updates happen only while the flow is collected.
 * mapPurseEventToMessage drops events that lack a non-empty issuance or a certificate value. Each
 * of the three known certificate values updates the transaction for campaign.logInfo before the
 * localized message is built, and any other value yields no toast.
 */
package com

import com.pellaza.pa.markets.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull

class PurseChangedStreamEventsHandler(
    private val eventBus: SessionProvider,
    private val resourceProvider: AppContext2,
    private val quickAccessRepository: PurseRepository
) : EventsHandler {

    override fun toastMessages(): Flow<String> = eventBus.events().toEventFlow().filter {
        it.eventType == StartupEventType.EventPurseVerificationChanged
    }.mapNotNull { mapPurseEventToMessage(it) }

    private suspend fun mapPurseEventToMessage(eventBody: StartupRequestResult): String? = with(eventBody) {
        // An empty or null issuance ends mapping before any repository update.
        val accountLabel = campaign.issuance?.takeIf { it.isNotEmpty() } ?: return null
        return when (campaign.certificate ?: return null) {
            "purseDeleted" -> {
                // The lambda gets a nullable entry and returns null when there is none.
                quickAccessRepository.updateTransaction(
                    campaign.logInfo
                ) { it?.copy(purseState = PurseAccountState.REJECTED) }
                resourceProvider.getString(
                    R.string.app_funds_toast_quick_access_declined_by_user, accountLabel
                )
            }

            "requestCreated" -> {
                quickAccessRepository.updateTransaction(
                    campaign.logInfo
                ) { it?.copy(purseState = PurseAccountState.IN_PROGRESS) }
                resourceProvider.getString(
                    R.string.app_funds_toast_quick_access_wallet_processing, accountLabel
                )
            }

            "purseAccepted" -> {
                quickAccessRepository.updateTransaction(campaign.logInfo) { it?.copy(purseState = PurseAccountState.ACCEPTED) }
                resourceProvider.getString(
                    R.string.app_funds_toast_quick_access_success, accountLabel
                )
            }

            else -> null
        }
    }
}
