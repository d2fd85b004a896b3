/*
 * Listens to account events and writes each recognised update into the accounts repository. It
 * dispatches on the event type's ordinal to a mapper for account, settings, data or status
 * changes. Ordinals without a branch are ignored.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.mapNotNull

class AccountStreamEventsHandler(
    val appContainer: AccountsRepository,
    val accountInfo: AccountInfo
) : EventsHandler {

    override fun handleEvents(): Flow<String> =
        accountInfo.events().asSharedFlow().mapNotNull<AccountEvents.Event, String> { event ->
            // Branches match the ordinals of AccountEvents.EventType
            when (event.type.ordinal) {
                17 -> appContainer.updateAccount(event.accountUpdate.accountId, AccountUpdateMapper(0, event))
                18 -> appContainer.updateAccount(event.settingsUpdate.accountId, SettingsUpdateMapper(0, event))
                16 -> appContainer.updateAccount(event.dataUpdate.accountId, DataUpdateMapper(0, event))
                9 -> {
                    val account = appContainer.accounts.provider.invoke()
                        .firstOrNull { it.id == event.statusUpdate.accountId }
                    // The status before the update comes from the cached account list. An account
                    // missing from that list gives a null previous status.
                    val previousStatus = account?.status
                    val statusValue = event.statusUpdate.status
                    // The incoming status text is compared case-insensitively against each Status
                    // value, and text with no match becomes UNKNOWN.
                    val newStatus = Account.Status.values()
                        .firstOrNull { it.value.equals(statusValue, ignoreCase = true) }
                        ?: Account.Status.UNKNOWN
                    appContainer.updateAccount(
                        event.statusUpdate.accountId,
                        StatusUpdateMapper(previousStatus, newStatus, event, 0)
                    )
                }
            }
            // Returning null makes mapNotNull drop every event, so the flow emits nothing.
            // Collecting it is what drives the updates.
            null
        }
}
