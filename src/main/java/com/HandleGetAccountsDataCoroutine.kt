/*
 * Loads accounts and partner data concurrently, then rebuilds the partner badge map in the
 * accounts state and reports that the data is loaded. Both async jobs start before either is
 * awaited, so the account refresh and the partner fetch run at the same time.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class HandleGetAccountsDataCoroutine(val commandHandler: AccountsCommandHandler, val request : StoreEnv.OptionalFlag) {
    
    suspend operator fun invoke(scope: CoroutineScope): AccountsDataResult {
        val accountsData = scope.async { commandHandler.accountsRepository.loadAccounts(request.forceRefresh) }
        val partners = scope.async {
            if (commandHandler.partnersFeature.isEnabled())
                // With the feature off, an empty partner response is used, so the badge map below
                // comes out empty.
                commandHandler.partnerApiProvider.get().service.fetch()
            else
                FetchResult.FetchSuccess(PartnersResponse(emptyList()))
        }
        accountsData.await() // only waits for the refresh, the result is not used
        // Accounts are read from the repository flow once the refresh has finished, not from the
        // async result.
        val accounts = commandHandler.accountsRepository.accountsFlow.valueProvider()
        val partnersResponses = partners.await().getOrNull()
        
        val partnerAccountBadgeText = commandHandler.resources.getString(com.pellaza.pa.markets.R.string.app_account_settings_badge_partner)
        commandHandler.accountsState.updateState(
            null,
            partnersResponses?.items.orEmpty().associate {
                // A badge needs a nonzero partnerUserId and a matching account that is not
                // archived. If two items share an accountExternalId, associate keeps the last one.
                val isHavePartnerAccount = it.partnerUserId != 0L && accounts.any { account -> account.id == it.accountExternalId && !account.archived }
                val badge = if (isHavePartnerAccount) partnerAccountBadgeText else ""

                it.accountExternalId to badge
            }
        )
        
        return AccountsDataResult(AccountsActionScope.DataLoaded)
    }
}
